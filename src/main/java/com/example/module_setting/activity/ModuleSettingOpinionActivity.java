/*
 * Collects feedback text behind a submit button that checks the input field. A non-empty entry
 * shows a loading dialog, which a one-shot Timer dismisses one second later. The timer then closes
 * the screen and shows a success toast. The entered text is not read beyond the emptiness check.
 */
package com.example.module_setting.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityOpinionBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;
import com.hjq.toast.Toaster;

import java.util.Timer;
import java.util.TimerTask;

public class ModuleSettingOpinionActivity extends BaseMvvmActivity<ModuleSettingActivityOpinionBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_opinion;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBar(this, 0xFFeffcf8);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.opinionTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and zero-length text as empty, so only a
                // blank field shows the prompt toast. Whitespace-only input still counts as
                // content.
                if(!TextUtils.isEmpty(binding.opinionNr.getText())){
                    opinionConfirm();
                }else {
                    Toaster.show("请输入反馈内容！");
                }
            }
        });
    }
    /*反馈提交方法*/
    private void opinionConfirm()
    {
       //loading
        final BaseLoadProgressDialog loadDialog=new BaseLoadProgressDialog(ModuleSettingOpinionActivity.this,"请等待...");
        loadDialog.show();
        //定时器
        Timer timer = new Timer();
        // The task runs once on the Timer's own background thread after 1000 ms. It dismisses the
        // dialog, finishes the activity and shows the toast, then cancels the timer so its thread
        // ends.
        TimerTask task = new TimerTask(){
            public void run() {
                loadDialog.dismiss();//取消加载
                finish();
                Toaster.show("提交成功");
                timer.cancel();
            }
        };
        timer.schedule(task, 1000);
    }
}
