/*
 * Renders the countdown value held for a TextView by CountdownTextHolder.
 */
package unnamed;

import android.widget.TextView;

/**
 * 默认的倒计时渲染：把剩余秒数写进文本，倒计时结束后隐藏
 */
public class IndexTextRenderer extends CountdownTextHolder {

    public IndexTextRenderer(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int time) {
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.valueOf(time));
        }
        // Hiding starts below zero only: at 0 the view still shows "0". At -1 the text is first
        // set to "-1" and then hidden, and a null view is still handed to ViewUtils.hide.
        if (time < 0) {
            ViewUtils.hide(textView);
        }
    }
}
