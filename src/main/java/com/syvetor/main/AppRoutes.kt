/*
 * register adds ARouter's own group first and then four app routes. Each route goes through route,
 * which puts it in a group named by the first segment of its path. Each group is given as a loader
 * that writes one RouteMeta, keyed by its path, into the map that ARouter passes it.
 */
package com.syvetor.main

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.syvetor.answer.home.VideoWebViewFragment
import com.syvetor.answer.router.AnswerMainBusinessService
import com.syvetor.answer.router.AnswerWebBusinessService
import com.syvetor.syhsdk.activity.PrivacySettingActivity

/**
 * The routes that the code declares with @Route. On a device ARouter.init finds them by reading the app's dex
 * files for the classes its annotation processor writes; the JVM has no dex files, so they are handed to ARouter
 * here, before ARouter.init, together with ARouter's own group (its interceptor and autowired services).
 */
object AppRoutes {
    @JvmStatic
    fun register() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        route("/web_business/service/main", RouteType.PROVIDER, AnswerWebBusinessService::class.java)
        route("/Answer/AnswerMainFragment", RouteType.FRAGMENT, VideoWebViewFragment::class.java)
        route("/main_business/service/main", RouteType.PROVIDER, AnswerMainBusinessService::class.java)
        route("/syhsdk/PrivacySettingActivity", RouteType.ACTIVITY, PrivacySettingActivity::class.java)
    }

    /**
     * The group is the text between the leading slash and the next slash:
     * "/web_business/service/main" gives indexOf 13 and the group "web_business". A path with no
     * second slash makes indexOf return -1, and substring then throws.
     */
    private fun route(path: String, type: RouteType, destination: Class<*>) {
        val group = path.substring(1, path.indexOf('/', 1))
        LogisticsCenter.addRouteGroupDynamic(group) {
            it[path] = RouteMeta.build(type, destination, path, group, null, -1, Int.MIN_VALUE)
        }
    }
}
