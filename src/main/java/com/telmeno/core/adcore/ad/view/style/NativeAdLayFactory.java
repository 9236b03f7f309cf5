/*
 * Picks the renderer object that lays out an ad, for either an interaction ad
 * (IInteractionAdRender) or a native ad (INativeAdRender), from an integer style code, and builds
 * it with the given Context and parent ViewGroup. The four-argument public methods call the
 * five-argument ones with the banner check switched on. With the check on, an ad that has no image
 * URLs and whose createAdView() returns null gets the no-banner layout whatever style was asked
 * for. Otherwise a switch on the style code picks a concrete class, and a default class covers
 * unknown codes. Every method is static and no state is shared between calls. Each return path
 * measures its own elapsed time and prints a line only when that time is above a fixed constant.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;

import unnamed.NativeAdData;

/**
 * 创建对应的广告布局
 */

public class NativeAdLayFactory {
    /**
     * Default entry point for interaction ads. It passes true for the banner check, so a non-null
     * ad with neither images nor a view always gets InteractionStyleNoBanner, even when style
     * names another layout.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup parent, NativeAdData<?> nativeAd) {
        // The start time is taken before the call below, so the elapsed time covers the whole
        // five-argument lookup, including the banner check and the renderer's constructor.
        long whenStart = System.currentTimeMillis();
        IInteractionAdRender interactionAdRender = getInteractionRender(style, context, parent, nativeAd, true);
        long costTime = System.currentTimeMillis() - whenStart;
        // The elapsed milliseconds are compared with a fixed constant. Only when they exceed it is
        // a line printed, made of the elapsed time followed by the result of CipherUtil.decrypt.
        // Either way the renderer is returned unchanged, so this check never alters which layout
        // is chosen.
        if(costTime> 1699256368002L){
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return interactionAdRender;
    }

    /**
     * Default entry point for native ads, and the counterpart of the interaction entry above. It
     * adds the same timing wrapper around the five-argument lookup with the banner check on.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, NativeAdData<?> nativeAd) {
        long whenStart = System.currentTimeMillis();
        // Passing true lets the ad's own content override the requested style. For example, style
        // 21 with an ad that has no image URLs and a null createAdView() result yields
        // NativeAdStyleNoneBanner, not NativeAdStyle10.
        INativeAdRender nativeAdRender = getNativeAdRender(style, context, parent, nativeAd, true);
        long costTime = System.currentTimeMillis() - whenStart;
        if(costTime> 1699256368002L){
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return nativeAdRender;
    }

    /**
     * Must not be given null. Both callers test nativeAd != null before calling, so a null ad
     * never reaches this method and is never reported as empty.
     */
    private static boolean isBannerEmpty(@NonNull NativeAdData<?> nativeAd) {
        long whenStart = System.currentTimeMillis();
        // The && short-circuits, so createAdView() runs only when the image list is null or empty.
        // An ad with 2 image URLs gives false without createAdView() being called. An ad with an
        // empty list gives true only if createAdView() also returns null, and a non-null view
        // makes it false.
        boolean isBannerEmpty = (nativeAd.getImageUrls() == null || nativeAd.getImageUrls().isEmpty()) && nativeAd.createAdView() == null;
        long costTime = System.currentTimeMillis() - whenStart;
        if(costTime> 1699256368002L){
            System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return isBannerEmpty;
    }

    /**
     * Full lookup for interaction ads. With shouldCheckBannerEmpty false the ad is not inspected
     * at all, and the style code alone decides the class, so nativeAd may then be null.
     */
    public static IInteractionAdRender getInteractionRender(int style, Context context, ViewGroup parent, NativeAdData<?> nativeAd,boolean shouldCheckBannerEmpty){
        long whenStart = System.currentTimeMillis();
        // The null test comes before isBannerEmpty because that method requires a non-null ad. A
        // null ad skips the check and goes straight to the style switches instead of failing.
        if(shouldCheckBannerEmpty && nativeAd!=null && isBannerEmpty(nativeAd)){
            //没有banner
            IInteractionAdRender iInteractionAdRenderEmpty = new InteractionStyleNoBanner(context, parent);
            long costTime = System.currentTimeMillis() - whenStart;
            if(costTime> 1699256368002L){
                System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            return iInteractionAdRenderEmpty;
        }
        // This first switch has no default. A code it does not list, such as 7 or 22, falls out of
        // it and is handled by the second switch below.
        switch (style) {
            // Style 16 returns the same InteractionStyleNoBanner class as the empty-ad path above,
            // so this layout can be asked for outright even when the ad has images.
            case 16:
                //没有banner
                IInteractionAdRender iInteractionAdRender = new InteractionStyleNoBanner(context, parent);
                long costTime = System.currentTimeMillis() - whenStart;
                if(costTime> 1699256368002L){
                    System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender;
            // Codes 17 to 20 map in order onto InteractionStyle7 to InteractionStyle10. Each
            // constructor gets only the context and parent, never the ad data.
            case 17:
                IInteractionAdRender iInteractionAdRender2 = new InteractionStyle7(context, parent);
                long costTime2 = System.currentTimeMillis() - whenStart;
                if(costTime2> 1699256368002L){
                    System.out.println(costTime2 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender2;
            case 18:
                IInteractionAdRender iInteractionAdRender3 = new InteractionStyle8(context, parent);
                long costTime3 = System.currentTimeMillis() - whenStart;
                if(costTime3> 1699256368002L){
                    System.out.println(costTime3 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender3;
            case 19:
                IInteractionAdRender iInteractionAdRender4 = new InteractionStyle9(context, parent);
                long costTime4 = System.currentTimeMillis() - whenStart;
                if(costTime4> 1699256368002L){
                    System.out.println(costTime4 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender4;
            case 20:
                IInteractionAdRender iInteractionAdRender5 = new InteractionStyle10(context, parent);
                long costTime5 = System.currentTimeMillis() - whenStart;
                if(costTime5> 1699256368002L){
                    System.out.println(costTime5 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender5;
            // Codes 25 and 26 continue the sequence with InteractionStyle11 and
            // InteractionStyle12. Codes 21 to 24 are not matched here, so they reach the second
            // switch and end up at its default.
            case 25:
                IInteractionAdRender iInteractionAdRender6 = new InteractionStyle11(context, parent);
                long costTime6 = System.currentTimeMillis() - whenStart;
                if(costTime6> 1699256368002L){
                    System.out.println(costTime6 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender6;
            case 26:
                IInteractionAdRender iInteractionAdRender7 = new InteractionStyle12(context, parent);
                long costTime7 = System.currentTimeMillis() - whenStart;
                if(costTime7> 1699256368002L){
                    System.out.println(costTime7 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender7;
            case 33:
                IInteractionAdRender iInteractionAdRender8 = new InteractionStyle13(context, parent);
                long costTime8 = System.currentTimeMillis() - whenStart;
                if(costTime8> 1699256368002L){
                    System.out.println(costTime8 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender8;
            // Style 50 is the last code this switch checks. Every other value leaves the switch
            // without returning, and the method then goes on to the second switch.
            case 50:
                IInteractionAdRender iInteractionAdRender9 = new InteractionStyle14(context, parent);
                long costTime9 = System.currentTimeMillis() - whenStart;
                if(costTime9> 1699256368002L){
                    System.out.println(costTime9 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender9;
        }

        // Reached only when the first switch matched nothing. Codes 6 to 9 map onto
        // InteractionStyle2 to InteractionStyle5, and everything else goes to the default.
        switch (style) {
            case 6:
                IInteractionAdRender iInteractionAdRender11 = new InteractionStyle2(context, parent);
                long costTime11 = System.currentTimeMillis() - whenStart;
                if(costTime11> 1699256368002L){
                    System.out.println(costTime11 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender11;
            case 7:
                IInteractionAdRender iInteractionAdRender12 = new InteractionStyle3(context, parent);
                long costTime12 = System.currentTimeMillis() - whenStart;
                if(costTime12> 1699256368002L){
                    System.out.println(costTime12 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender12;
            case 8:
                IInteractionAdRender iInteractionAdRender13 = new InteractionStyle4(context, parent);
                long costTime13 = System.currentTimeMillis() - whenStart;
                if(costTime13> 1699256368002L){
                    System.out.println(costTime13 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender13;
            case 9:
                IInteractionAdRender iInteractionAdRender14 = new InteractionStyle5(context, parent);
                long costTime14 = System.currentTimeMillis() - whenStart;
                if(costTime14> 1699256368002L){
                    System.out.println(costTime14 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRender14;
            // Catches every code neither switch names, for example 0 to 5, 10 to 15, 21 to 24, 27
            // to 32, 34 to 49, anything above 50 and negative values. Each of these yields
            // InteractionStyle1, so the method never returns null.
            default:
                IInteractionAdRender iInteractionAdRenderDefault = new InteractionStyle1(context, parent);
                long costTimeDefault = System.currentTimeMillis() - whenStart;
                if(costTimeDefault> 1699256368002L){
                    System.out.println(costTimeDefault + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return iInteractionAdRenderDefault;

        }
    }
    /**
     * Full lookup for native ads. Unlike the interaction lookup, one style here (4) also reads the
     * ad's image list inside the switch. So even with shouldCheckBannerEmpty false, the ad's
     * contents can still change the result.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup parent, NativeAdData<?> nativeAd, boolean shouldCheckBannerEmpty) {
        long whenStart = System.currentTimeMillis();
        // This uses the same gate as the interaction lookup. Here the empty-ad result is
        // NativeAdStyleNoneBanner, the same class that style 15 returns.
        if(shouldCheckBannerEmpty && nativeAd!=null && isBannerEmpty(nativeAd)){
            //没有banner
            INativeAdRender nativeAdRenderEmpty = new NativeAdStyleNoneBanner(context, parent);
            long costTime = System.currentTimeMillis() - whenStart;
            if(costTime> 1699256368002L){
                System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            return nativeAdRenderEmpty;
        }
        // A single switch with no default. Any code not listed falls through to the NativeAdStyle1
        // return after it, so every input still gets a renderer.
        switch (style) {
            // Style 4 is the only case that depends on the ad's data. The ad must be non-null,
            // have a non-null image list and hold more than one URL to get the multi-image layout.
            case 4:
                // Worked cases: 3 URLs gives NativeAdStyle4, and exactly 1 URL fails size() > 1. A
                // null ad or a null list is caught by the earlier tests, so no exception is
                // thrown.
                if (nativeAd != null && nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 1) {
                    //多图
                    INativeAdRender nativeAdRender = new NativeAdStyle4(context, parent);
                    long costTime = System.currentTimeMillis() - whenStart;
                    if(costTime> 1699256368002L){
                        System.out.println(costTime + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return nativeAdRender;
                }
                // Fallback for style 4 with zero or one image or a null ad. It is the same
                // NativeAdStyle3 that style 3 returns directly. With the banner check on, a case
                // with zero images reaches here only if createAdView() returned a non-null view.
                INativeAdRender nativeAdRender2 = new NativeAdStyle3(context, parent);
                long costTime2 = System.currentTimeMillis() - whenStart;
                if(costTime2> 1699256368002L){
                    System.out.println(costTime2 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender2;
            // The cases are not in numeric order (11 comes before 1 and 3). A switch matches on
            // the value alone, so their order in the source does not affect which class is picked.
            case 11:
                INativeAdRender nativeAdRender3 = new NativeAdStyle6(context, parent);
                long costTime3 = System.currentTimeMillis() - whenStart;
                if(costTime3> 1699256368002L){
                    System.out.println(costTime3 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender3;
            case 1:
                INativeAdRender nativeAdRender4 = new NativeAdStyle2(context, parent);
                long costTime4 = System.currentTimeMillis() - whenStart;
                if(costTime4> 1699256368002L){
                    System.out.println(costTime4 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender4;
            case 3:
                INativeAdRender nativeAdRender5 = new NativeAdStyle3(context, parent);
                long costTime5 = System.currentTimeMillis() - whenStart;
                if(costTime5> 1699256368002L){
                    System.out.println(costTime5 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender5;
            case 10:
                INativeAdRender nativeAdRender6 = new NativeAdStyle5(context, parent);
                long costTime6 = System.currentTimeMillis() - whenStart;
                if(costTime6> 1699256368002L){
                    System.out.println(costTime6 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender6;
            case 13:
                INativeAdRender nativeAdRender7 = new NativeAdStyle7(context, parent);
                long costTime7 = System.currentTimeMillis() - whenStart;
                if(costTime7> 1699256368002L){
                    System.out.println(costTime7 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender7;
            case 14:
                INativeAdRender nativeAdRender8 = new NativeAdStyle8(context, parent);
                long costTime8 = System.currentTimeMillis() - whenStart;
                if(costTime8> 1699256368002L){
                    System.out.println(costTime8 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender8;
            // Style 15 returns NativeAdStyleNoneBanner without looking at the ad, which gives the
            // same layout as the empty-ad path even for an ad that has images.
            case 15:
                //无广告时占位
                INativeAdRender nativeAdRender9 = new NativeAdStyleNoneBanner(context, parent);
                long costTime9 = System.currentTimeMillis() - whenStart;
                if(costTime9> 1699256368002L){
                    System.out.println(costTime9 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender9;
            // Codes 21 and 22 share NativeAdStyle10 and differ only in the extra int argument: 21
            // passes 3 and 22 passes 2.
            case 21:
                INativeAdRender nativeAdRender10 = new NativeAdStyle10(context, parent, 3);
                long costTime10 = System.currentTimeMillis() - whenStart;
                if(costTime10> 1699256368002L){
                    System.out.println(costTime10 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender10;
            case 22:
                INativeAdRender nativeAdRender11 = new NativeAdStyle10(context, parent, 2);
                long costTime11 = System.currentTimeMillis() - whenStart;
                if(costTime11> 1699256368002L){
                    System.out.println(costTime11 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender11;
            // Codes 23 and 24 share NativeAdStyle11, but the extra int runs the other way from the
            // pair above: 23 passes 2 and 24 passes 3. Keep this mapping exact when editing.
            case 23:
                INativeAdRender nativeAdRender12 = new NativeAdStyle11(context, parent, 2);
                long costTime12 = System.currentTimeMillis() - whenStart;
                if(costTime12> 1699256368002L){
                    System.out.println(costTime12 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender12;
            case 24:
                INativeAdRender nativeAdRender13 = new NativeAdStyle11(context, parent, 3);
                long costTime13 = System.currentTimeMillis() - whenStart;
                if(costTime13> 1699256368002L){
                    System.out.println(costTime13 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender13;
            // From 34 to 42 each code maps to its own class, from NativeAdStyle12 up to
            // NativeAdStyle20, with the number of the class 22 below the code.
            case 34:
                INativeAdRender nativeAdRender14 = new NativeAdStyle12(context, parent);
                long costTime14 = System.currentTimeMillis() - whenStart;
                if(costTime14> 1699256368002L){
                    System.out.println(costTime14 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender14;
            case 35:
                INativeAdRender nativeAdRender15 = new NativeAdStyle13(context, parent);
                long costTime15 = System.currentTimeMillis() - whenStart;
                if(costTime15> 1699256368002L){
                    System.out.println(costTime15 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender15;
            case 36:
                INativeAdRender nativeAdRender16 = new NativeAdStyle14(context, parent);
                long costTime16 = System.currentTimeMillis() - whenStart;
                if(costTime16> 1699256368002L){
                    System.out.println(costTime16 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender16;
            case 37:
                INativeAdRender nativeAdRender17 = new NativeAdStyle15(context, parent);
                long costTime17 = System.currentTimeMillis() - whenStart;
                if(costTime17> 1699256368002L){
                    System.out.println(costTime17 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender17;
            case 38:
                INativeAdRender nativeAdRender18 = new NativeAdStyle16(context, parent);
                long costTime18 = System.currentTimeMillis() - whenStart;
                if(costTime18> 1699256368002L){
                    System.out.println(costTime18 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender18;
            case 39:
                INativeAdRender nativeAdRender19 = new NativeAdStyle17(context, parent);
                long costTime19 = System.currentTimeMillis() - whenStart;
                if(costTime19> 1699256368002L){
                    System.out.println(costTime19 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender19;
            case 40:
                INativeAdRender nativeAdRender20 = new NativeAdStyle18(context, parent);
                long costTime20 = System.currentTimeMillis() - whenStart;
                if(costTime20> 1699256368002L){
                    System.out.println(costTime20 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender20;
            case 41:
                INativeAdRender nativeAdRender21 = new NativeAdStyle19(context, parent);
                long costTime21 = System.currentTimeMillis() - whenStart;
                if(costTime21> 1699256368002L){
                    System.out.println(costTime21 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender21;
            case 42:
                INativeAdRender nativeAdRender22 = new NativeAdStyle20(context, parent);
                long costTime22 = System.currentTimeMillis() - whenStart;
                if(costTime22> 1699256368002L){
                    System.out.println(costTime22 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender22;
            // Codes 43 and 44 keep that offset with NativeAdStyle21 and NativeAdStyle22. The local
            // variable numbers are out of sequence here, but they are local to each case and have
            // no effect.
            case 43:
                INativeAdRender nativeAdRender31 = new NativeAdStyle21(context, parent);
                long costTime31 = System.currentTimeMillis() - whenStart;
                if(costTime31> 1699256368002L){
                    System.out.println(costTime31 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender31;
            case 44:
                INativeAdRender nativeAdRender32 = new NativeAdStyle22(context, parent);
                long costTime32 = System.currentTimeMillis() - whenStart;
                if(costTime32> 1699256368002L){
                    System.out.println(costTime32 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender32;
            // Codes 45 to 49 map onto NativeAdStyle23 to NativeAdStyle27, which ends the run that
            // begins at 34.
            case 45:
                INativeAdRender nativeAdRender23 = new NativeAdStyle23(context, parent);
                long costTime23 = System.currentTimeMillis() - whenStart;
                if(costTime23> 1699256368002L){
                    System.out.println(costTime23 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender23;
            case 46:
                INativeAdRender nativeAdRender24 = new NativeAdStyle24(context, parent);
                long costTime24 = System.currentTimeMillis() - whenStart;
                if(costTime24> 1699256368002L){
                    System.out.println(costTime24 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender24;
            case 47:
                INativeAdRender nativeAdRender25 = new NativeAdStyle25(context, parent);
                long costTime25 = System.currentTimeMillis() - whenStart;
                if(costTime25> 1699256368002L){
                    System.out.println(costTime25 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender25;
            case 48:
                INativeAdRender nativeAdRender26 = new NativeAdStyle26(context, parent);
                long costTime26 = System.currentTimeMillis() - whenStart;
                if(costTime26> 1699256368002L){
                    System.out.println(costTime26 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender26;
            case 49:
                INativeAdRender nativeAdRender27 = new NativeAdStyle27(context, parent);
                long costTime27 = System.currentTimeMillis() - whenStart;
                if(costTime27> 1699256368002L){
                    System.out.println(costTime27 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender27;
            // Code 55 is the only one mapped to NativeAdStyleLock. Codes 50 to 54 are not listed
            // and fall to the default below.
            case 55:
                INativeAdRender nativeAdRender28 = new NativeAdStyleLock(context, parent);
                long costTime28 = System.currentTimeMillis() - whenStart;
                if(costTime28> 1699256368002L){
                    System.out.println(costTime28 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender28;
            // Codes 56 and 57 map onto NativeAdStyle28 and NativeAdStyle29, after the
            // NativeAdStyleLock case. These are the highest codes this switch names.
            case 56:
                INativeAdRender nativeAdRender29 = new NativeAdStyle28(context, parent);
                long costTime29 = System.currentTimeMillis() - whenStart;
                if(costTime29> 1699256368002L){
                    System.out.println(costTime29 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender29;
            case 57:
                INativeAdRender nativeAdRender30 = new NativeAdStyle29(context, parent);
                long costTime30 = System.currentTimeMillis() - whenStart;
                if(costTime30> 1699256368002L){
                    System.out.println(costTime30 + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
                }
                return nativeAdRender30;
        }
        // Reached for every code the switch does not list: 0 and below, 2, 5 to 9, 12, 16 to 20,
        // 25 to 33, 50 to 54 and 58 or higher. Each of them gets NativeAdStyle1. Codes that choose
        // interaction layouts, such as 16 or 50, therefore land here when passed to this native
        // lookup.
        INativeAdRender nativeAdRenderDefault = new NativeAdStyle1(context, parent);
        long costTimeDefault = System.currentTimeMillis() - whenStart;
        if(costTimeDefault> 1699256368002L){
            System.out.println(costTimeDefault + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        // The default renderer is returned after the same elapsed-time check as every other path,
        // so callers always receive a non-null INativeAdRender.
        return nativeAdRenderDefault;
    }
}
