/*
 * An app-update dialog that shows the version, HTML release notes and a download progress button.
 * The caller wires three listeners. OnStartListener starts the download on the first tap.
 * OnUpdateListener fires on taps once progress is 100. OnCloseListener fires from the cancel
 * button. The caller pushes progress with setProgress followed by setProgressText and calls
 * resetDownload after a failure. Back and outside touches do not close the dialog, and
 * setForceUpdate hides the cancel button.
 */
package com.dorvatra.colors.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.ScreenUtils;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

@SuppressLint("ValidFragment")
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView cancelButton;

    private TextView contentText;
    private TextView versionText;

    private AnimDownloadProgressButton progressButton;

    /**
     * It holds only what the caller last passed to setProgress. The button shows it only after
     * setProgressText.
     */
    int progress = 0;
    boolean forceUpdate = false;
    /**
     * Once set, repeated taps do not start a second download until resetDownload clears it.
     */
    boolean downloading = false;
    Context context;

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    public void showDownloading() {
        progressButton.setState(1);
    }

    /**
     * After a failed download, lets the next tap start it again.
     */
    public void resetDownload() {
        downloading = false;
        progressButton.setState(0);
    }

    public void setContentHtml(String html) {
        contentText.setText(Html.fromHtml(html));
    }

    public void setVersion(String version) {
        // Adds a "v" prefix, so "2.3" is shown as "v2.3".
        versionText.setText("v" + version);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //点击取消
                closeListener.onClose();
                dismiss();
                break;
        }
    }

    private void initViews() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        cancelButton = view.findViewById(R.id.tv_cancel);
        versionText = view.findViewById(R.id.tv_version);
        cancelButton.setOnClickListener(this);

        progressButton = view.findViewById(R.id.abt_progress);
        contentText = view.findViewById(R.id.tv_content);

        // Neither the back key nor an outside touch closes the dialog. Only cancel or the caller
        // can.
        setCancelable(false);

        progressButton.setTextSize(ScreenUtils.dpToPx(14.0f));
        progressButton.setProgress(0);
        progressButton.setCurrentText("马上更新");

        progressButton.setOnClickListener(view1 -> {
            // Trace: the first tap at 0 sets downloading and calls onStart. Taps between 1 and 99
            // do nothing. A tap at 100 calls onUpdate, and because downloading is already true the
            // download is not restarted.
            if (progress == 100) {
                if (this.updateListener != null) {
                    updateListener.onUpdate();
                }
            }

            //只在首次点击时开始下载
            if (!downloading) {
                // downloading is reset only by resetDownload() after a failed download, and
                // startListener fires only if progress is still 0.
                downloading = true;
                if (progress == 0 && startListener != null) {
                    startListener.onStart();
                }
            }
        });

        // forceUpdate is always false at construction, so cancel starts visible until
        // setForceUpdate changes it.
        if (forceUpdate) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        setContentView(view);
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (this.forceUpdate) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    public void setProgress(int progress) {
        // It only stores the value, with no redraw, so pair it with setProgressText.
        this.progress = progress;
    }

    public void setProgressText(String text) {
        // Pushes the stored progress and the text to the button. postInvalidate lets this be
        // called from a non-UI thread to request the redraw.
        progressButton.setProgress(this.progress);
        progressButton.setCurrentText(text);
        progressButton.postInvalidate();
    }

    OnStartListener startListener;
    OnUpdateListener updateListener;
    OnCloseListener closeListener;

    public void setStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public void setUpdateListener(OnUpdateListener listener) {
        this.updateListener = listener;
    }

    public void setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public interface OnStartListener {
        public void onStart();
    }

    public interface OnUpdateListener {
        public void onUpdate();
    }

    public interface OnCloseListener {
        public void onClose();
    }
}
