/*
 * Singleton that runs a one-time gift check and reports its outcome. A value can arrive through
 * submitValue before or after handlePending is called: if it came first, handlePending uses it at
 * once; if not, handlePending marks the manager busy and waits up to 5 s, and a later submitValue
 * cancels that wait. A usable value leads to requestGift, which in debug builds may use a locally
 * edited amount, otherwise asks the gift provider and sends its result on through RequestClient.
 * Every outcome ends in dispatchResult or, on timeout, notifyDefault, and both post a sticky
 * StatusEvent.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.GiftCallback;
import com.syvetor.basis.componentprovider.syh.GiftRequest;
import com.syvetor.basis.componentprovider.syh.bean.GiftRequestBody;
import com.syvetor.basis.componentprovider.syh.bean.GiftResult;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.main.debug.InformationEdit;
import com.syvetor.vipgift.CipherUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GiftStateManager {
    public static final long NONE = -1L;

    private static volatile GiftStateManager instance;

    /**
     * 0 means no value has been submitted yet; NONE means the submitter has none to give.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);
    /**
     * True only while handlePending is waiting for submitValue or the timer.
     */
    private AtomicBoolean busy = new AtomicBoolean(false);
    private Disposable timerDisposable;

    /**
     * The one outstanding provider request; replaced or nulled by cancelRequest before each new
     * request.
     */
    public GiftRequest request;

    /**
     * null until isEligible first runs; after that the answer is fixed for the life of the
     * singleton.
     */
    private Boolean cachedEligible;

    private GiftStateManager() {}

    /**
     * Double-checked locking on the volatile field builds the instance once even with concurrent
     * callers.
     */
    public static GiftStateManager getInstance() {
        if (instance == null) {
            synchronized (GiftStateManager.class) {
                if (instance == null) {
                    instance = new GiftStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Ineligible users and NONE both report without a request and with the first flag false. Note
     * submitValue(0) before this call looks the same as no submission, so it still waits.
     */
    public void handlePending() {
        if (!isEligible()) {
            busy.set(false);
            dispatchResult(false, false);
            return;
        }
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + pendingValue.get();
        long p = pendingValue.get();
        // 0: no value submitted yet, wait for submitValue() or the timeout
        if (p == 0L) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            CipherUtil.decode(new byte[]{}, new byte[]{});
            busy.set(true);
            scheduleDelayedCheck();
        } else if (p == NONE) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            CipherUtil.decode(new byte[]{}, new byte[]{});
            busy.set(false);
            dispatchResult(false, false);
        } else {
            busy.set(false);
            requestGift(p);
        }
    }

    /**
     * Checks run in order: gift disabled gives false, forced gives true and skips the new-user
     * checks, an existing new-user record or an already received gift gives false, anything else
     * gives true.
     */
    public boolean isEligible() {
        if (cachedEligible == null) {
            if (!SpUtils.getInstance().isGiftEnabled()) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                CipherUtil.decode(new byte[]{}, new byte[]{});
                cachedEligible = false;
                return false;
            }
            if (SpUtils.getInstance().isGiftForced()) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                CipherUtil.decode(new byte[]{}, new byte[]{});
                cachedEligible = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getNewUserRecord())
                    || SpUtils.getInstance().hasReceivedNewUserGift()) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                CipherUtil.decode(new byte[]{}, new byte[]{});
                cachedEligible = false;
                return false;
            }
            cachedEligible = true;
        }
        return cachedEligible;
    }

    /**
     * When busy, the waiting handlePending is finished here and the timer is stopped so it cannot
     * report a second time; otherwise the value is stored for handlePending to pick up.
     */
    public void submitValue(long p) {
        if (busy.get()) {
            busy.set(false);
            cancelTimer();
            if (p != NONE) {
                requestGift(p);
            } else {
                dispatchResult(false, false);
            }
        } else {
            pendingValue.set(p);
        }
    }

    /**
     * The field is not cleared, and disposing an already-disposed Disposable does nothing, so
     * repeat calls are harmless.
     */
    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * 最长等待5s...
     */
    private void scheduleDelayedCheck() {
        // The timer fires on an io thread, so onTimerFired and its notifications run off the main
        // thread.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> onTimerFired(aLong));
    }


    private void requestGift(long v) {
        CipherUtil.decode(new byte[]{}, new byte[]{});
        CipherUtil.decode(new byte[]{}, new byte[]{});

        // A debug override, if present, skips the network request entirely.
        if (tryLocalGift()) {
            return;
        }

        // Cancels any earlier request so only one callback chain is live.
        cancelRequest();

        GiftRequestBody body = new GiftRequestBody();
        body.setAppId(AppContext.getAppId());
        body.setGiftValue(String.valueOf(v));
        request = ComponentManager.Companion.getInstance().getGiftProvider().createGiftRequest(body);
        request.setCallback(new GiftCallback() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                CipherUtil.decode(new byte[]{}, new byte[]{});
                CipherUtil.decode(new byte[]{}, new byte[]{});
                dispatchResult(true, false);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                CipherUtil.decode(new byte[]{}, new byte[]{});
                CipherUtil.decode(new byte[]{}, new byte[]{});
                // Copies the field once so the null check and getResult use the same object even
                // if cancelRequest clears the field meanwhile; a null request or result counts as
                // failure.
                GiftRequest temp = request;
                if (temp == null) {
                    dispatchResult(true, false);
                    return;
                }
                GiftResult returnValue = temp.getResult();
                if (returnValue == null) {
                    dispatchResult(true, false);
                } else {
                    submitGift(returnValue);
                }
            }
        });
        request.start();
    }

    /**
     * Only in debug builds: a non-empty edited amount that differs from one fixed string is parsed
     * as a double (e.g. "12.5" gives 12.5) and submitted as the result; an unparsable amount
     * returns false, so the normal request runs.
     */
    private boolean tryLocalGift() {
        if (!AppHelper.isDebug()) return false;
        String inf = InformationEdit.getEditedAmount();
        if (!TextUtils.isEmpty(inf) && !CipherUtil.decode(new byte[]{}, new byte[]{}).equals(inf)) {
            GiftResult localResult = new GiftResult();
            localResult.setCode(CipherUtil.decode(new byte[]{}, new byte[]{}));
            localResult.setGiftCode(CipherUtil.decode(new byte[]{}, new byte[]{}));
            localResult.setExtra(CipherUtil.decode(new byte[]{}, new byte[]{}));
            try {
                localResult.setAmount(Double.parseDouble(inf));
            } catch (NumberFormatException e) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                CipherUtil.decode(new byte[]{}, new byte[]{});
                return false;
            }
            submitGift(localResult);
            return true;
        }
        return false;
    }

    private void cancelRequest() {
        if (request != null) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            CipherUtil.decode(new byte[]{}, new byte[]{});
            request.cancel();
            request = null;
        }
    }

    /**
     * Timeout path: reports through notifyDefault rather than dispatchResult.
     */
    private void onTimerFired(Long aLong) throws Exception {
        CipherUtil.decode(new byte[]{}, new byte[]{});
        CipherUtil.decode(new byte[]{}, new byte[]{});
        busy.set(false);
        notifyDefault();
    }

    /**
     * The parameter shadows the request field. Four result fields go into the JSON body; any
     * exception while building or sending reports failure.
     */
    private void submitGift(GiftResult request) {
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), request.getCode());
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), request.getAmount());
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), request.getExtra());
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), request.getTransactionId());
            CipherUtil.decode(new byte[]{}, new byte[]{});
            String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + params.toString();
            RequestClient.getInstance().sendRequest(params, response -> onSuccess(request, response), error -> onError(error));
        } catch (Exception e) {
            e.printStackTrace();
            dispatchResult(true, false);
        }
    }

    /**
     * Persists the received flag and the amount as text (12.5 becomes "12.5") before reporting
     * success.
     */
    private void onSuccess(GiftResult req, JSONObject jsonObject) {
        CipherUtil.decode(new byte[]{}, new byte[]{});
        CipherUtil.decode(new byte[]{}, new byte[]{});
        SpUtils.getInstance().setGiftReceived(true);
        SpUtils.getInstance().setGiftAmount(String.valueOf(req.getAmount()));
        dispatchResult(true, true);
    }

    /**
     * Network errors report an attempted request with no gift.
     */
    private void onError(VolleyError error) {
        CipherUtil.decode(new byte[]{}, new byte[]{});
        dispatchResult(true, false);
    }

    /**
     * p is false only for the ineligible and NONE paths; every path that reached requestGift
     * passes true.
     */
    private void dispatchResult(boolean p, boolean hasGift) {
        postStatusEvent(hasGift);
        ComponentManager.Companion.getInstance().getGiftResultReceiver().onGiftResult(p, hasGift);
    }

    private void notifyDefault() {
        postStatusEvent(false);
        ComponentManager.Companion.getInstance().getGiftResultReceiver().onGiftDefault();
    }

    /**
     * Refreshes the state provider before posting, and the event is sticky so subscribers that
     * register later still get the latest status.
     */
    private void postStatusEvent(boolean hasGift) {
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + hasGift;
        ComponentManager.Companion.getInstance().getStateProvider().refresh();
        EventBus.getDefault().postSticky(new StatusEvent(hasGift));
    }
}
