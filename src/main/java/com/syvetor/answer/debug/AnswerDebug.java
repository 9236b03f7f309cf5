package com.syvetor.answer.debug;

import android.content.Context;

import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

public class AnswerDebug {
    private static final String prefKey = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String titleText = CipherUtil.decode(new byte[]{}, new byte[]{});

    public static DebugModel buildDebugModel() {
        DebugModelItem item = new DebugModelItemSwitchFac().create(
                new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        return isEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        saveEnabled(Boolean.toString(value));
                        ToastUtils.show(context, CipherUtil.decode(new byte[]{},
                                new byte[]{}));
                    }
                    @Override
                    public String showTitle() {
                        return CipherUtil.decode(new byte[]{},
                                new byte[]{});
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }
        );
        return DebugModel.newDebugModel(AppContext.getContext(), CipherUtil.decode(new byte[]{}, new byte[]{})).appendItem(item);
    }

    public static boolean isEnabled() {
        return Boolean.parseBoolean(PreferenceStore.getInstance().getString(CipherUtil.decode(new byte[]{}, new byte[]{}),
                CipherUtil.decode(new byte[]{}, new byte[]{})));
    }
    private static void saveEnabled(String booleanStr) {
        PreferenceStore.getInstance().putString(CipherUtil.decode(new byte[]{}, new byte[]{}), booleanStr);
    }
}
