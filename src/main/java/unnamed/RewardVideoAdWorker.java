/*
 * Reward-video variant of RewardAd: it hands every constructor argument straight to the superclass
 * and overrides only getAdSourceType.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class RewardVideoAdWorker extends RewardAd {

	public RewardVideoAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem posItem,
                               IAdListener listener, AdWorkerParams params, String sceneAdId) {
		// Arguments are passed on unchanged and in the same order, and no checks happen here.
		super(ctx, source, posItem, listener, params, sceneAdId);
	}

	@Override
	protected AdSourceType getAdSourceType() {

		long startTime = System.currentTimeMillis();

		// The value is a constant, so every instance reports REWARD_VIDEO whatever source or
		// position it was built with.
		AdSourceType temp =AdSourceType.REWARD_VIDEO;

		long elapsed = System.currentTimeMillis() - startTime;

		if (elapsed > 1699256368275L) {
			System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
		}

		return temp;

	}

}
