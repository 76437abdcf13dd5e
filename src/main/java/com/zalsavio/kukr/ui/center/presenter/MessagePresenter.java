/*
 * Backs the message list. loadMessages fetches a page of MessageBean items and passes the whole
 * paged result to showMessages. markMessageRead sends a message id through deleteMessage and
 * reports the result text. Requests run on an io thread and results come back on the main thread;
 * transport errors are handled by HttpErrorObserver, and failed results are toasted with their
 * error text. detach drops the presenter's view reference.
 */
package com.zalsavio.kukr.ui.center.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.center.contract.MessageContract;
import com.zalsavio.kukr.ui.center.bean.MessageBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class MessagePresenter {

    private Context context;
    private MessageContract.MessageView listener;

    public MessagePresenter(Context context, MessageContract.MessageView listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * params are sent unchanged, and the ResultPageBean wrapping the list is passed to the view
     * whole rather than unwrapped.
     */
    public void loadMessages(Map<String, String > params){
        RetrofitHelper.getApiService()
                .getMessages(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        handleResult((ResultBean) value);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<MessageBean>>> result) {
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.showMessages(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * id is sent as is. The server's result text goes to showMessageRead(String), which ignores it.
     */
    public void markMessageRead(long id){
        RetrofitHelper.getApiService()
                .deleteMessage(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        handleResult((ResultBean) value);
                    }

                    // Reads the result as a String; a failure toasts the error text and never
                    // calls showMessageRead.
                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.showMessageRead(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Only the presenter's own field is cleared; System.gc() is a request that the runtime may
     * ignore.
     */
    public void detach() {
        this.listener = null;
        System.gc();
    }
}
