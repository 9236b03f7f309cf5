/*
 * Registers a web-business service at /web_business/service/main. init does nothing, and
 * createWebInterface returns a new AnswerWebInterface on every call.
 */
package com.syvetor.answer.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.answer.web.AnswerWebInterface
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.basis.componentprovider.web.WebComponent

@Route(path = "/web_business/service/main")
class AnswerWebBusinessService : IWebBusinessService {

    override fun init(context: Context?) {

    }

    override fun createWebInterface(): WebComponent {
        return AnswerWebInterface()
    }

}
