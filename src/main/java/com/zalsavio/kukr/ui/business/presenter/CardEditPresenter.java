/*
 * Sends card save, update and image upload requests through the shared API service and reports
 * each outcome to a CardFollowContract.View2. Every request runs on the io scheduler, and its
 * ResultBean is handled on the Android main thread: success goes to a view callback and failure to
 * a toast. The two WithBackground methods chain an upload and then a save or update, putting the
 * upload's result string into the card parameters as cardBackground. The view field is the only
 * mutable state. release clears it, and after that results still arrive but no longer reach the
 * view.
 */
package com.zalsavio.kukr.ui.business.presenter;

import io.reactivex.Observable;

import android.content.Context;
import android.graphics.Bitmap;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.ImageEncoder;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.CardFollowContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

/**
 * Keeps no request state of its own. Every call builds a new stream, so overlapping calls run
 * independently and may finish in any order.
 */
public class CardEditPresenter {

    /**
     * Set in the constructor and nulled by release. Every success path checks it for null before
     * calling it, because a response can arrive after release.
     */
    private CardFollowContract.View2 view;
    /**
     * Passed to each HttpErrorObserver together with the view. It is not used otherwise here.
     */
    private Context context;

    public CardEditPresenter(Context context, CardFollowContract.View2 view){
        this.context = context;
        this.view = view;
    }

    /**
     * Sends params unchanged to saveCardInfo, and a successful result string goes to
     * showAddResult.
     */
    public void saveCardInfo(Map<String, String> params){
        // subscribeOn puts the request on an io thread wherever it sits in the chain. observeOn
        // makes onNext run on the main thread, so the view and toast calls happen on the UI
        // thread. unsubscribeOn moves disposal off the main thread.
        RetrofitHelper.getApiService().saveCardInfo(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        // HttpErrorObserver hands onNext a plain Object, so it is cast here. A
                        // value that is not a ResultBean would throw ClassCastException at this
                        // point.
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        // isSuccess alone picks the branch. A failed result never reaches the
                        // view, only the toast, even while a view is attached.
                        if(result.isSuccess()){
                            if(CardEditPresenter.this.view!=null)
                                CardEditPresenter.this.view.showAddResult(result.getResult());
                        }else{
                            // The toast does not depend on the view, so it still shows after
                            // release.
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Same flow as saveCardInfo, but it goes through updateCardInfo and reports to
     * showUpdateResult.
     */
    public void updateCardInfo(Map<String, String> params){
        RetrofitHelper.getApiService().updateCardInfo(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        if(result.isSuccess()){
                            if(CardEditPresenter.this.view!=null)
                                CardEditPresenter.this.view.showUpdateResult(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Uploads a request body the caller has already built, and the result string goes to
     * showUploadResult. The WithBackground methods build their own body and do not go through this
     * method.
     */
    public void uploadFile(RequestBody file){
        RetrofitHelper.getApiService().uploadFile(file)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        LogUtil.e("返回数据 s");
                        if(result.isSuccess()){
                            if(CardEditPresenter.this.view!=null)
                                CardEditPresenter.this.view.showUploadResult(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    // uploads the background image first, then saves the card with the returned value as "cardBackground"
    public void saveCardWithBackground(final Map<String, String> params, Bitmap bitmap){
        // ImageEncoder.encode is an ordinary argument, so it runs on the calling thread before
        // subscribeOn takes effect. Only the upload request itself moves to io.
        RetrofitHelper.getApiService().uploadFile(ImageEncoder.encode(bitmap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<ResultBean<String>, ResultBean<String>>(){
                    // Runs on the main thread because of the observeOn above, so showUploadResult
                    // reaches the UI thread before the save request is sent.
                    @Override
                    public ResultBean<String> apply(ResultBean<String> result) throws Exception {
                        // This step only notifies the view of a successful upload. It returns the
                        // upload result unchanged to the next step.
                        if(result.isSuccess() && CardEditPresenter.this.view!=null)
                            CardEditPresenter.this.view.showUploadResult(result.getResult());
                        return result;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<ResultBean<String>, Observable<ResultBean<String>>>(){
                    // Runs on io after the switch above, so the second request is built and sent
                    // off the main thread.
                    @Override
                    public Observable<ResultBean<String>> apply(ResultBean<String> result) throws Exception {
                        // A failed upload goes on to the observer below, which shows its error,
                        // and the card is not saved.
                        if(!result.isSuccess())
                            return Observable.just(result);
                        // This overwrites any "cardBackground" the caller put in params.
                        params.put("cardBackground", result.getResult());
                        // Otherwise only this second request's response reaches the observer below.
                        return RetrofitHelper.getApiService().saveCardInfo(params);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context, view){
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    // Receives either the failed upload result passed through by flatMap or the
                    // saveCardInfo response. showSavedWithBackground fires only when both steps
                    // succeeded.
                    public void handleResult(ResultBean<String> result){
                        if(result.isSuccess()){
                            if(CardEditPresenter.this.view!=null)
                                CardEditPresenter.this.view.showSavedWithBackground(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    // uploads the background image first, then updates the card with the returned value as "cardBackground"
    public void updateCardWithBackground(final Map<String, String> params, Bitmap bitmap){
        // Same two-step chain as saveCardWithBackground, except that the second step calls
        // updateCardInfo.
        RetrofitHelper.getApiService().uploadFile(ImageEncoder.encode(bitmap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<ResultBean<String>, ResultBean<String>>(){
                    @Override
                    public ResultBean<String> apply(ResultBean<String> result) throws Exception {
                        // Runs on the main thread. A successful upload is reported before the
                        // update is sent, so the view can get showUploadResult and then a toast if
                        // the update fails.
                        if(result.isSuccess() && CardEditPresenter.this.view!=null)
                            CardEditPresenter.this.view.showUploadResult(result.getResult());
                        return result;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<ResultBean<String>, Observable<ResultBean<String>>>(){
                    @Override
                    public Observable<ResultBean<String>> apply(ResultBean<String> result) throws Exception {
                        // A failed upload skips the update and is passed on as is, so its error is
                        // toasted in the observer.
                        if(!result.isSuccess())
                            return Observable.just(result);
                        // Writes into the caller's map, so after a successful upload that map
                        // keeps the cardBackground entry, and any later request made with the same
                        // map sends it too.
                        params.put("cardBackground", result.getResult());
                        // Only this response reaches the observer. The upload result is not passed
                        // on once the update starts.
                        return RetrofitHelper.getApiService().updateCardInfo(params);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context, view){
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    // Success here means the upload and the update both succeeded. It reports
                    // through the same showSavedWithBackground callback as the save variant.
                    public void handleResult(ResultBean<String> result){
                        if(result.isSuccess()){
                            if(CardEditPresenter.this.view!=null)
                                CardEditPresenter.this.view.showSavedWithBackground(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Requests in flight are not cancelled. Their results are still handled, but the null checks
     * keep them away from the view, while toasts for failed results still appear.
     */
    public void release(){
        view = null;
        // System.gc only requests a collection, and the JVM may ignore it.
        System.gc();
    }
}
