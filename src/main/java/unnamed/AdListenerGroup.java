/*
 * Fans each ad lifecycle callback out from one object to an optional main listener and then to a
 * list of further listeners. Every dispatching method follows the same path: it notifies the main
 * listener first, then walks the list in iteration order, skipping null entries. Callbacks that
 * exist only on IAdListener2 reach only those listeners that implement that interface. The
 * show-failure overloads are linked, so a failure reported in either form reaches each listener
 * through both its detailed and its plain show-failure callback. A listener that throws stops
 * delivery to every listener after it, since no call is guarded.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.AdRewardInfo;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.Iterator;
import java.util.List;

public class AdListenerGroup implements IAdListener2 {
   /**
    * Notified before any list member on every callback; may be null, in which case only the list
    * is notified, and it can be replaced at any time through setMainListener.
    */
   private IAdListener mainListener;

   /**
    * Holds the caller's list reference as given, so later additions or removals on that list
    * change who the next dispatch reaches. A null list is tolerated and simply means only the main
    * listener is notified.
    */
   private final List<IAdListener> listeners;

   /**
    * Builds a group with no main listener, delegating to the two-argument constructor with null so
    * that only the list receives callbacks until setMainListener is called.
    */
   public AdListenerGroup(List<IAdListener> listeners) {
      this((IAdListener) null, listeners);
   }

   /**
    * Replaces the main listener without touching the list; passing null detaches it, and
    * dispatches already in progress keep whatever reference they read.
    */
   public void setMainListener(IAdListener mainListener) {
      long startTime = System.currentTimeMillis();
      this.mainListener = mainListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   /**
    * The main listener sees the click before any list member, so it can act first on shared state.
    */
   @Override
   public void onAdClicked() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onAdClicked();
      }

      // A null list and null entries inside it are both skipped rather than raising an exception,
      // so callers may leave holes in the list.
      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onAdClicked();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onAdClosed() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onAdClosed();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onAdClosed();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onAdExtraReward(AdRewardInfo info) {
      long startTime = System.currentTimeMillis();
      // Extra reward data has no IAdListener counterpart, so a main listener that implements only
      // the base interface never hears about it.
      if (this.mainListener != null && this.mainListener instanceof IAdListener2) {
         ((IAdListener2) this.mainListener).onAdExtraReward(info);
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            // Listeners implementing only IAdListener are passed over here; with a list of one
            // IAdListener2 and one plain IAdListener, only the first receives the reward info.
            if (listener != null && listener instanceof IAdListener2) {
               ((IAdListener2) listener).onAdExtraReward(info);
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onAdFailed(String errorMessage) {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onAdFailed(errorMessage);
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onAdFailed(errorMessage);
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onAdLoaded() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onAdLoaded();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onAdLoaded();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onAdShowFailed(ErrorInfo errorInfo) {
      // Each listener implementing IAdListener2 receives two calls in a fixed order: first the
      // detailed callback with errorInfo, then the plain no-argument one. A plain IAdListener
      // receives only the second.
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         if (this.mainListener instanceof IAdListener2) {
            ((IAdListener2) this.mainListener).onAdShowFailed(errorInfo);
         }

         if (this.mainListener != null) {
            this.mainListener.onAdShowFailed();
         }
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            // The same two-step order is applied to each non-null list member, after the main
            // listener has been handled.
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               if (listener instanceof IAdListener2) {
                  ((IAdListener2) listener).onAdShowFailed(errorInfo);
               }

               listener.onAdShowFailed();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   /**
    * The no-argument form wraps the failure in an ErrorInfo and routes it through the detailed
    * overload, so listeners receive both callbacks from this path too.
    */
   @Override
   public void onAdShowFailed() {
      long startTime = System.currentTimeMillis();
      String errorMessage = "";
      ErrorInfo errorInfo = new ErrorInfo();
      // The fixed code -500 marks failures reported without their own details, letting receivers
      // tell them apart from ones carrying an ErrorInfo.
      errorInfo.setCode(-500);
      errorInfo.setMessage(errorMessage);
      this.onAdShowFailed(errorInfo);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onAdShowed() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onAdShowed();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onAdShowed();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onRewardFinish() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onRewardFinish();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onRewardFinish();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onSkippedVideo() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onSkippedVideo();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onSkippedVideo();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   /**
    * Like onAdExtraReward, this reaches only IAdListener2 implementers, main listener first and
    * then list members in order.
    */
   @Override
   public void onStimulateFail(ErrorInfo errorInfo) {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null && this.mainListener instanceof IAdListener2) {
         ((IAdListener2) this.mainListener).onStimulateFail(errorInfo);
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null && listener instanceof IAdListener2) {
               ((IAdListener2) listener).onStimulateFail(errorInfo);
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onStimulateSuccess() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onStimulateSuccess();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onStimulateSuccess();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   @Override
   public void onVideoFinish() {
      long startTime = System.currentTimeMillis();
      if (this.mainListener != null) {
         this.mainListener.onVideoFinish();
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while (iterator.hasNext()) {
            IAdListener listener = (IAdListener) iterator.next();
            if (listener != null) {
               listener.onVideoFinish();
            }
         }
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1699256367919L) {
         System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
      }

   }

   /**
    * Neither argument is checked; null for either is allowed and handled by the null checks in
    * each dispatching method.
    */
   public AdListenerGroup(IAdListener mainListener, List<IAdListener> listeners) {

      this.mainListener = mainListener;
      this.listeners = listeners;
   }
}
