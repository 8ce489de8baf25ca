/*
 * Bottom popup that lets the user choose one of two link types and reports the choice as an int.
 * Tapping either row clears both check marks and then marks the tapped one, so at most one is ever
 * selected. Submit maps the selection to 1 for model or 2 for goods and passes it to the
 * LinkTypeListener. If nothing is selected, it shows a toast and keeps the popup open. The
 * selection lives in the ImageViews' selected state rather than in a field.
 */
package com.dorvatra.colors.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.colors.R;
import com.dorvatra.colors.view.ToastIos;
import com.dorvatra.colors.view.popup.BasePopup;

/**
 * 内容关联类型选择
 */
public class LinkSelectPopup extends BasePopup<LinkSelectPopup> {
    private ImageView closeView;

    private View modelView;
    private ImageView modelSelect;
    private View goodsView;
    private ImageView goodsSelect;

    private TextView submitView;

    protected LinkSelectPopup(Context context) {
        setContext(context);
    }

    public static LinkSelectPopup create(Context context) {
        return new LinkSelectPopup(context);
    }

    public void onHide() {

    }

    LinkTypeListener listener;

    public LinkTypeListener getListener() {
        return listener;
    }


    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_link_select, -1, -2);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);

    }

    @Override
    protected void initViews(View view, LinkSelectPopup popup) {
        closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> dismiss());
        modelView = view.findViewById(R.id.v_model);
        modelSelect = view.findViewById(R.id.iv_model_select);


        goodsView = view.findViewById(R.id.v_goods);
        goodsSelect = view.findViewById(R.id.iv_goods_select);

        modelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both are cleared before one is set, so selection stays exclusive whichever row
                // was chosen earlier.
                modelSelect.setSelected(false);
                goodsSelect.setSelected(false);
                modelSelect.setSelected(true);
            }
        });

        goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelSelect.setSelected(false);
                goodsSelect.setSelected(false);
                goodsSelect.setSelected(true);

            }
        });

        submitView = view.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero means nothing is selected. The model check is tested first, but the
                // exclusive toggling means the two can never both be true.
                int linkType = 0;
                if (modelSelect.isSelected()) {
                    linkType = 1;
                } else if (goodsSelect.isSelected()) {
                    linkType = 2;
                }

                // With no selection, the popup stays open and the listener is not called.
                if (linkType == 0) {
                    ToastIos.getInstance().show("请选择关联类型~");
                    return;
                }

                if (listener != null) {
                    listener.onSelect(linkType);
                }

                // After a valid choice, the popup closes even when no listener is registered.
                dismiss();


            }
        });

    }


    public void setListener(LinkTypeListener listener) {
        this.listener = listener;
    }

    public interface LinkTypeListener {
        void onSelect(int linkType);
    }
}
