/*
 * Holds route strings as interface constants, each produced by CipherUtil.decode once when the
 * interface is first initialized. Since interface fields are implicitly static and final, every
 * reader shares those decoded values and they cannot be reassigned.
 */
package com.syvetor.answer.router;

import com.syvetor.vipgift.CipherUtil;

public interface RouterStrings {
    public static final String BOOK_DETAIL_MULTI = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String BOOK_DETAIL = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String FREE_NOVELS_IN_ANSWER_PAGE_ON_CASH_WITHDRAWAL = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String ANSWER_PAGE = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String TASK_PAGE = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String TASK_LIST = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String TASK_DETAIL = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_PAGE = CipherUtil.decode(new byte[]{}, new byte[]{});
}
