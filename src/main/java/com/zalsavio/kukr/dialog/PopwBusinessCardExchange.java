/*
 * Shows a full-width, 80dp-high popup holding a single horizontal row of business cards from the
 * list passed to the constructor. Tapping a card hands the adapter's data list and the tapped
 * position to the OnCardSelectListener. The popup closes itself only when a listener is set and
 * that position is the last one in the list. Any other tap leaves it open for further choices.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.adapter.CardShareSelectAdapter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

public class PopwBusinessCardExchange extends BasePopupWindow {

    private View contentView;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private OnCardSelectListener listener;

    public PopwBusinessCardExchange(Context context, android.view.View view, List<BusinessCardBean> cardBeans) {

        super(view, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px( 80 ));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.custom_popw_business_card_ex_change, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        // This vertical manager is replaced below by the horizontal one before the adapter is
        // attached, so only the later one takes effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        CardShareSelectAdapter selectAdapter = new CardShareSelectAdapter();

        selectAdapter.setNewData(cardBeans);

        // Vertical scrolling is switched off so the fixed 80dp row never scrolls up or down; items
        // move only sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(selectAdapter);

        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                if (listener != null) {
                    // The data is read from the adapter at click time rather than from the
                    // constructor argument.
                    List<BusinessCardBean> source = adapter.getData();
                    listener.onSelect(source, position);
                    // The last item closes the popup
                    if (source.size() - 1 == position) {
                        dismiss();
                    }
                }
            }
        });

        setContentView(contentView);
        setClippingEnabled(false);
        setFocusable( true );
        setAnimationStyle( R.style.popupAnimation );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    public void setListener(OnCardSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for card taps; onSelect receives the whole list plus the index, so the receiver
     * picks out the card itself.
     */
    public interface OnCardSelectListener {
        void onSelect(List<BusinessCardBean> source, int position);
        void onCancel();
    }

}
