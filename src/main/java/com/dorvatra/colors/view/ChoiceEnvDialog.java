/*
 * Shows a dialog with two radio buttons that switch the app between the "develop" and "product"
 * settings. initChoiceEnvDialog builds the dialog into a static field shared by all instances,
 * show refreshes the radio selection from UrlConfiger and displays it, and the confirm button
 * saves the picked value, resets three stored version codes, removes cache folders and dismisses.
 * initChoiceEnvDialog must run before show, which otherwise does nothing; destroy drops both the
 * dialog and the shared instance.
 */
package com.dorvatra.colors.view;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dorvatra.colors.R;
import com.dorvatra.colors.utils.FileUtils;
import com.dorvatra.colors.utils.PrefUtils;

import java.io.File;

public class ChoiceEnvDialog {

    /**
     * Static, so it outlives any single instance: getNewInstance replaces the instance but this
     * still points at the last dialog built.
     */
    private static AlertDialog customDialog;
    private static ChoiceEnvDialog instance;
    private Context context;
    private boolean isCanceled = true;
    private View view;
    /**
     * Value saved on confirm; it starts from the stored setting and then follows the radio
     * buttons.
     */
    private String env;

    public static ChoiceEnvDialog getInstance() {
        // Created on first call and reused until destroy or getNewInstance replaces it.
        if (instance == null) {
            instance = new ChoiceEnvDialog();
        }
        return instance;
    }


    public static ChoiceEnvDialog getNewInstance() {
        instance = new ChoiceEnvDialog();
        return instance;
    }

    private void setEnvStatus(){
        // Before initChoiceEnvDialog has inflated the layout there are no radio buttons to update.
        if (view == null) {
            return;
        }
        RadioButton rb_dev = view.findViewById(R.id.rb_dev);
        RadioButton rb_prod = view.findViewById(R.id.rb_prod);
         env = UrlConfiger.getSettingEnv();
        if ("develop".equals(env)) {
            rb_dev.setChecked(true);
        } else if ("product".equals(env)) {
            rb_prod.setChecked(true);
        } else {
            // Any other stored value, including none, falls back to develop; that choice is saved
            // only if the user confirms.
            env = "develop";
            rb_dev.setChecked(true);
        }
    }

    public void destroy() {
        dismiss();
        // Clearing both statics makes the next getInstance start over without an old dialog.
        customDialog = null;
        instance = null;
    }


    /**
     * 隐藏对话框
     */
    public ChoiceEnvDialog dismiss() {
        // Failures while dismissing are logged and swallowed, and this is returned for chaining.
        try {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("Exception= ", "show() called with: ");
        }

        return this;
    }


    public ChoiceEnvDialog initChoiceEnvDialog(final Context context, boolean isCanceled) {
        this.isCanceled = isCanceled;
        this.context = context;
        // A dialog from an earlier call is cancelled and dropped before a new one is built.
        if (customDialog != null) {
            try {
                customDialog.cancel();
                customDialog = null;
            } catch (Exception e) {
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogShowKeyWord);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_env, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_group);
        // Runs before the change listener is attached, so setting the initial check does not go
        // through it.
        setEnvStatus();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dev:
                        env = "develop";
                        break;
                    case R.id.rb_prod:
                        env = "product";
                        break;
                    default:
                        break;
                }
            }
        });

        view.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current env, either the initial setting or the last radio choice, is saved
                // before the caches are cleared.
                UrlConfiger.putSettingEnv(env);
                /*清空所有缓存数据*/
                PrefUtils.getInstance().saveInt("part1_vCode", -1);
                PrefUtils.getInstance().saveInt("part2_vCode", -1);
                PrefUtils.getInstance().saveInt("part3_vCode", -1);
                String baseFilePath1 = FileUtils.getCacheFolder().getPath() + "/part1/";
                String baseFilePath2 = FileUtils.getCacheFolder().getPath() + "/part2/";
                String baseFilePath3 = FileUtils.getCacheFolder().getPath() + "/part3/";
                File file1 = new File(baseFilePath1);
                File file2 = new File(baseFilePath2);
                File file3 = new File(baseFilePath3);
                if (file1.exists()) {
                    Log.e("ocean", " +++++++++ file1 delete === ");
                    file1.delete();
                }
                if (file2.exists()) {
                    Log.e("ocean", " +++++++++ file2 delete === ");
                    file2.delete();
                }
                if (file3.exists()) {
                    Log.e("ocean", " +++++++++ file3 delete === ");
                    file3.delete();
                }

                FileUtils.clearCache();
                dismiss();
                Toast.makeText(context,"切换 " + env + " 环境成功",Toast.LENGTH_SHORT).show();
            }
        });

        view.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without saving; env keeps the unconfirmed pick until the next show
                // resets it.
                dismiss();
            }
        });



        builder.setView(view);

        customDialog = builder.create();
        // Touching outside the dialog closes it without saving.
        customDialog.setCanceledOnTouchOutside(true);
        //宽度铺满屏幕
        Display defaultDisplay = customDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.width = defaultDisplay.getWidth();
        customDialog.getWindow().setAttributes(params);
        return this;
    }



    /**
     * 显示对话框
     */
    public ChoiceEnvDialog show() {
        try {
            if (customDialog != null) {
                // Re-reading the stored setting before each show discards a radio choice left
                // unconfirmed last time.
                setEnvStatus();
                customDialog.show();
            }
        } catch (Exception e) {
            Log.e("Exception= ", "show() called with: ");
        }
        return this;
    }

}
