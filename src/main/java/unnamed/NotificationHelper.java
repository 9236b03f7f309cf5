/*
 * Builds and posts push notifications, either as a standard title-and-text notification or as a
 * custom RemoteViews layout with an optional remotely loaded image, and manages the notification
 * channels they use. A single instance, created lazily from the first Context passed in, holds the
 * NotificationManager used by the cancel, channel-update and builder-based notify methods, while
 * the show methods look up a manager from their own Context. showNotification resolves the sound
 * and fills placeholders in the alternate title and text. It then either hands off to
 * showCustomNotification or builds the standard form itself, and both paths share
 * createBaseBuilder and createChannel before posting the notification and reporting it to the
 * analytics helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.basis.R;
import com.syvetor.basis.utils.DeviceIdUtils;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile NotificationHelper instance = null;
    /**
     * The values 1, 2 and 3 match the layoutLevel codes tested in showNotification and
     * showCustomNotification: 1 and 2 pick the custom layout with the image on the right or left,
     * and 3 keeps the standard form without a large icon.
     */
    private final int levelLow = 1;
    private final int levelMid = 2;
    private final int levelHigh = 3;
    /**
     * Keys compared against the hasSound argument in getSoundUri; the hash-code case labels there
     * only match if they equal these values' hash codes.
     */
    private final String soundIphone = CipherUtil.decode(new byte[]{}, new byte[]{});
    private final String soundGold = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Tokens replaced in the alternate title and text, the first by the app name and the second by
     * a fixed order-number string.
     */
    private final String placeholderName = CipherUtil.decode(new byte[]{}, new byte[]{});
    private final String placeholderCode = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Taken from the Context given to the first getInstance call; it may be null, which the cancel
     * methods and updateChannel check before use.
     */
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(
                CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Later calls ignore their context argument, so the manager always comes from the first
     * caller's Context.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }

            }
        }

        return instance;
    }

    /**
     * Maps a sound key to a URI for one of the two bundled raw sounds, built from the package name
     * and the raw resource id; any other key yields null, which leaves the builder and channel
     * without a custom sound.
     */
    private Uri getSoundUri(Context context, String sound) {
        String mHasSound = sound;
        Uri mNotificationSound = null;
        byte soundIndex = -1;
        // Hash codes of the two known sound keys
        switch (mHasSound.hashCode()) {
            case -1285336355:
                if (mHasSound.equals(soundIphone)) {
                    soundIndex = 0;
                }
                break;
            case 255368344:
                if (mHasSound.equals(soundGold)) {
                    soundIndex = 1;
                }
        }

        // soundIndex stays -1 when no hash case matched or a hash matched but equals failed, and
        // then the result is null.
        switch (soundIndex) {
            case 0:
                mNotificationSound = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + CipherUtil.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
                break;
            case 1:
                mNotificationSound = Uri.parse(CipherUtil.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + CipherUtil.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }

        return mNotificationSound;
    }

    /**
     * Treats light default text as a sign of a dark notification background: white text 0xFFFFFFFF
     * is about 441.7 away from black, at least 180, so this returns true; text 0xFF333333 is about
     * 88.3 away, so it returns false.
     */
    private boolean isDarkTheme(Context context) {
        return !this.isColorSimilar(-16777216, this.getDefaultTextColor(context));
    }

    /**
     * Forces both colors opaque by OR-ing in 0xFF000000, so alpha never counts, then compares the
     * Euclidean distance of the red, green and blue channels; colors closer than 180 count as
     * similar.
     */
    private boolean isColorSimilar(int baseColor, int color) {
        int simpleBaseColor = baseColor | -16777216;
        int simpleColor = color | -16777216;
        int baseRed = Color.red(simpleBaseColor);
        int baseGreen = Color.green(simpleBaseColor);
        int baseBlue = Color.blue(simpleBaseColor);
        int red = Color.red(simpleColor);
        int green = Color.green(simpleColor);
        int blue = Color.blue(simpleColor);
        double distance = Math.sqrt((double) ((baseRed - red) * (baseRed - red) + (baseGreen - green) * (baseGreen - green) + (baseBlue - blue) * (baseBlue - blue)));
        return !(distance >= (double) 180.0F);
    }

    /**
     * Builds an empty notification to get the system's default content layout, inflates it, and
     * reads the text color of the view with id android.R.id.title; if the layout has no such view,
     * it falls back to scanning for any text color.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId;
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= 24) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }

        layoutId = remoteViews.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null, false);
        if (viewGroup.findViewById(16908310) != null) {
            return ((TextView) viewGroup.findViewById(16908310)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * Returns 0 when no non-white TextView exists; isDarkTheme then compares opaque black with
     * itself and reports a light theme.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList<ViewGroup> viewGroups = new LinkedList();
        viewGroups.add(viewGroup);

        // Breadth-first walk; the last non-white text color found wins
        while(viewGroups.size() > 0) {
            ViewGroup viewGroupTmp = (ViewGroup)viewGroups.getFirst();

            for(int i = 0; i < viewGroupTmp.getChildCount(); ++i) {
                if (viewGroupTmp.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup)viewGroupTmp.getChildAt(i));
                } else if (viewGroupTmp.getChildAt(i) instanceof TextView && ((TextView)viewGroupTmp.getChildAt(i)).getCurrentTextColor() != -1) {
                    color = ((TextView)viewGroupTmp.getChildAt(i)).getCurrentTextColor();
                }
            }

            // Removing the processed head shrinks the queue, and nested groups added above are
            // visited in later rounds.
            viewGroups.remove(viewGroupTmp);
        }

        return color;
    }


    public void cancelAll(){
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * Tag and id must match those used when posting; notifications from the show methods are
     * posted without a tag, so pass null for them.
     */
    public void cancelNotification(String tag,int id){
        if (notificationManager != null) {
            notificationManager.cancel(tag,id);
        }
    }


    /**
     * The alternate pair title2 and content2 is used only when both are non-empty. In that case
     * placeholders are filled, and layout levels 1 and 2 switch to the custom layout. Otherwise
     * the standard builder shows the text with its HTML markup rendered by Html.fromHtml.
     */
    public void showNotification(Context context, PushChannel pushChannel, int id, PendingIntent pendingIntent, String title, String content, String title2, String content2, int layoutLevel, String icon, String hasSound) {
        Uri mNotificationSound = getSoundUri(context, hasSound);
        if (!TextUtils.isEmpty(title2) && !TextUtils.isEmpty(content2)) {
            String appName = CipherUtil.decode(new byte[]{}, new byte[]{});
            // A saved app name overrides the default only when it is non-empty.
            String savedName = SpUtils.getInstance().getAppName();
            if (!TextUtils.isEmpty(savedName)) {
                appName = savedName;
            }

            String orderNumber = CipherUtil.decode(new byte[]{}, new byte[]{});
            if (title2.contains(placeholderName)) {
                title2 = title2.replace(placeholderName, appName);
            }

            if (title2.contains(placeholderCode)) {
                title2 = title2.replace(placeholderCode, orderNumber);
            }

            if (content2.contains(placeholderName)) {
                content2 = content2.replace(placeholderName, appName);
            }

            if (content2.contains(placeholderCode)) {
                content2 = content2.replace(placeholderCode, orderNumber);
            }

            // Overwriting title and content lets level 3, or any level other than 1 and 2, fall
            // through to the standard path with the substituted alternate text.
            title = title2;
            content = content2;
            if (layoutLevel == 1 || layoutLevel == 2) {
                showCustomNotification(context, pushChannel, id, pendingIntent, title2, content2, layoutLevel, icon, mNotificationSound);
                return;
            }
        }

        Notification.Builder builder = this.createBaseBuilder(context, pendingIntent, mNotificationSound);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Only level 3 omits the large app icon; every other level, including 0, shows it.
        if (layoutLevel != 3) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));

        // On API 26 and above, the channel has to be created and set on the builder before build,
        // so the built notification carries its channel id.
        this.createChannel(pushChannel, mNotificationSound, builder, notificationManager);
        Notification notification = builder.build();
        // 18 = FLAG_AUTO_CANCEL | FLAG_ONGOING_EVENT, 16 = FLAG_AUTO_CANCEL
        byte flags = 18;
        // Assigning flags replaces every flag the builder set: device category 5 ends with 18 and
        // all others with 16, so only category 5 keeps the ongoing flag.
        if (DeviceIdUtils.getDeviceCategory() != 5) {
            flags = 16;
        }

        notification.flags = flags;
        // Posted without a tag, so cancelling it needs a null tag and this id.
        notificationManager.notify(id, notification);
        // Reports the posted notification to the analytics push tracker after notify.
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);
    }

    /**
     * Holds settings shared by both paths: a small icon chosen by DeviceIdUtils, maximum priority
     * (2), the current time shown, auto-cancel and the caller's content intent. The sound may be
     * null.
     */
    private Notification.Builder createBaseBuilder(Context context, PendingIntent pendingIntent, Uri mNotificationSound) {
        Context context1 = context;

        int smallIconId;
        if (DeviceIdUtils.useColoredSmallIcon()) {
            smallIconId = R.drawable.business_app_icon_small;
        } else {
            smallIconId = R.drawable.business_app_icon_small_white;
        }

        Notification.Builder mBuilder = (new Notification.Builder(context1)).setSmallIcon(smallIconId).setSound(mNotificationSound).setPriority(2).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is VISIBILITY_PRIVATE, so the lock screen hides the notification's content.
            mBuilder.setVisibility(0);
        }

        return mBuilder;
    }

    private void showCustomNotification(final Context context, PushChannel pushChannel, final int id, PendingIntent pendingIntent, String title, String content, int layoutLevel, String icon, Uri mNotificationSound) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        mRemoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        mRemoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        final int iconId;
        // Level 1 shows the image slot on the right and level 2 on the left; any other level hides
        // both and sets iconId to 0, so no image is loaded below.
        switch (layoutLevel) {
            case 1:
                iconId = R.id.iv_right;
                mRemoteViews.setViewVisibility(R.id.iv_left, android.view.View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_right, android.view.View.VISIBLE);
                break;
            case 2:
                iconId = R.id.iv_left;
                mRemoteViews.setViewVisibility(R.id.iv_left, android.view.View.VISIBLE);
                mRemoteViews.setViewVisibility(R.id.iv_right, android.view.View.GONE);
                break;
            default:
                iconId = 0;
                mRemoteViews.setViewVisibility(R.id.iv_left, android.view.View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_right, android.view.View.GONE);
        }

        // The dark-theme check inflates a system layout and can throw; failures are printed and
        // the custom layout keeps its own text colors.
        try {
            if (isDarkTheme(context)) {
                mRemoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                mRemoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder mBuilder = this.createBaseBuilder(context, pendingIntent, mNotificationSound);
        mBuilder.setContent(mRemoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
        this.createChannel(pushChannel, mNotificationSound, mBuilder, notificationManager);
        Notification layoutNotification = mBuilder.build();
        // Uses the same flag rule as showNotification: 18 only for device category 5, otherwise
        // 16.
        layoutNotification.flags = 18;
        if (DeviceIdUtils.getDeviceCategory() != 5) {
            layoutNotification.flags = 16;
        }
        // Image loading runs only when an image slot is visible and a source is given; otherwise
        // the notification is posted at once without an image.
        if (iconId != 0 && !TextUtils.isEmpty(icon)) {
            final NotificationManager finalNotificationManager = notificationManager;
            final Notification finalLayoutNotification = layoutNotification;
            // Load the icon off the caller's thread, then post the notification
            ThreadHandlers.dispatchNow(new Runnable() {
                public void run() {
                    try {
                        // Glide's get() blocks until the bitmap is decoded at 100 by 40; a load
                        // failure is ignored and the notification is still posted without the
                        // picture.
                        Bitmap bitmap = Glide.with(context).asBitmap().load(icon).submit(100, 40).get();
                        mRemoteViews.setImageViewBitmap(iconId, bitmap);
                    } catch (Exception ignored) {
                    }

                    if (finalNotificationManager != null) {
                        finalNotificationManager.notify(id, finalLayoutNotification);
                        PushAutoTrackHelper.onNotify(finalNotificationManager, id, finalLayoutNotification);
                    }
                }
            });
        } else if (notificationManager != null) {
            notificationManager.notify(id, layoutNotification);
            PushAutoTrackHelper.onNotify(notificationManager, id, layoutNotification);
        }

    }

    /**
     * Only on API 26 and above, creates or refreshes a high-importance (4) channel from
     * pushChannel's id and name and binds the builder to it; earlier versions use no channels.
     */
    private void createChannel(PushChannel pushChannel, Uri mNotificationSound, Notification.Builder mBuilder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = pushChannel.id;
            String channelName = pushChannel.name;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, 4);
            this.applyChannelSound(mNotificationSound, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder.setChannelId(pushChannel.id);
        }
    }

    /**
     * A null sound leaves the channel's default sound; otherwise the sound plays with content type
     * 4 (CONTENT_TYPE_SONIFICATION) and usage 5 (USAGE_NOTIFICATION).
     */
    private void applyChannelSound(Uri mNotificationSound, NotificationChannel notificationChannel) {
        if (mNotificationSound != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                AudioAttributes audioAttributes = (new AudioAttributes.Builder()).setContentType(4).setUsage(5).build();
                notificationChannel.setSound(mNotificationSound, audioAttributes);
            }
        }
    }

    /**
     * When closeVibrate is true the channel is silent, with lights and vibration off; when false
     * it gets the system default sound and attributes with lights and vibration on. The vibration
     * pattern is empty in both cases.
     */
    private void applyChannelSettings(boolean closeVibrate, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (closeVibrate) {
                channel.setSound((Uri)null, (AudioAttributes)null);
                channel.setVibrationPattern(new long[0]);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[0]);
            }

            channel.enableLights(!closeVibrate);
            channel.enableVibration(!closeVibrate);
        }
    }

    /**
     * Passes isSwitchVibrate as false, so the channel is recreated with default sound, lights and
     * vibration on.
     */
    public void refreshChannel(PushChannel pushChannel) {
        this.updateChannel(pushChannel, true, false);
    }

    /**
     * The channel's settings come from isSwitchVibrate through applyChannelSettings; nothing
     * happens below API 26 or when the manager is null.
     */
    public void updateChannel(PushChannel pushChannel, boolean isSwitchSound, boolean isSwitchVibrate) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mNotificationManager = this.notificationManager;
            if (mNotificationManager == null) {
                return;
            }

            String channelId = pushChannel.id;
            String channelName = pushChannel.name;
            NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, channelName, 4);
                this.applyChannelSettings(isSwitchVibrate, channel);
                mNotificationManager.createNotificationChannel(channel);
            } else {
                // Android keeps a created channel's settings and takes only its new name; deleting it first would cancel its notifications
                channel = new NotificationChannel(channelId, channelName, 4);
                this.applyChannelSettings(isSwitchVibrate, channel);
                mNotificationManager.createNotificationChannel(channel);
            }

        }
    }

    public void notifyWithBuilder(int id, PushChannel pushChannel, Notification.Builder builder, boolean isSwitchSound, boolean isSwitchVibrate) {
        this.notifyWithTag((String)null, id, pushChannel, builder, isSwitchSound, isSwitchVibrate);
    }

    /**
     * On API 26 and above, the channel is refreshed and bound to the builder before build. Posting
     * uses the manager from the first getInstance call, and the tag is null when called from
     * notifyWithBuilder.
     */
    public void notifyWithTag(String tag, int id, PushChannel pushChannel, Notification.Builder builder, boolean isSwitchSound, boolean isSwitchVibrate) {
        if (Build.VERSION.SDK_INT >= 26) {
            this.updateChannel(pushChannel, isSwitchSound, isSwitchVibrate);
            builder.setChannelId(pushChannel.id);
        }

        NotificationManager mNotificationManager = this.notificationManager;
        Notification mNotification = builder.build();
        mNotificationManager.notify(tag, id, mNotification);
        PushAutoTrackHelper.onNotify(mNotificationManager, tag, id, mNotification);
    }
}
