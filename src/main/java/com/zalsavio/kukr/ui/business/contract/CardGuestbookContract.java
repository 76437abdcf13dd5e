/*
 * Declares the callbacks CardGuestbookPresenter uses: one takes a paged list of
 * BusinessCardDynamicBean, one takes a CardGuestbookBean, and four take string results.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;

import java.util.List;

public interface CardGuestbookContract {
    /**
     * Success of unlikeDynamic arrives at showSubmitResult, likeDynamic at showLikeResult, deleteDynamic at
     * showCommentResult, and deleteComment at showDeleteResult.
     */
    interface View2 extends ProgressListener {
        /**
         * Receives the whole page wrapper from loadDynamicPage. The presenter does not merge
         * pages, so any appending is left to the view.
         */
        void showDynamicPage(ResultPageBean<List<BusinessCardDynamicBean>> bean);

        void showSubmitResult(String result);

        void showLikeResult(String result);

        void showCommentResult(String result);

        void showGuestbook(CardGuestbookBean result);

        void showDeleteResult(String result);
    }
}
