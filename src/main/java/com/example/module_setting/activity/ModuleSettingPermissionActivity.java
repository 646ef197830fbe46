/*
 * Lists permission entries in a vertical RecyclerView and opens a detail screen for the tapped
 * one. initView builds the list from permissionGroup and hands it to ModeleSettingPermAdapter. The
 * click handler reads the same list by position and passes that entry's title and description to
 * ModuleSettingPermissionInfoActivity under the title and describe keys.
 */
package com.example.module_setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.module_setting.BR;
import com.example.module_setting.Perm.PermItem;
import com.example.module_setting.R;
import com.example.module_setting.adapter.ModeleSettingPermAdapter;
import com.example.module_setting.databinding.ModuleSettingActivityPermissionBinding;
import com.example.module_setting.util.permissionGroup;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class ModuleSettingPermissionActivity extends BaseMvvmActivity<ModuleSettingActivityPermissionBinding, ModuleSettingViewModel> {
    /**
     * Holds the list shown by the adapter. The click handler indexes into it by adapter position,
     * so it must stay the same list that was passed to setNewData.
     */
    private List<PermItem> mDataList;
    private ModeleSettingPermAdapter mPermAdapter;
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_permission;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This empty list is replaced at once by getDataList, so the adapter receives whatever
        // permissionGroup returns, not this instance.
        mDataList=new ArrayList<>();

        getDataList();

        mPermAdapter=new ModeleSettingPermAdapter();
        binding.premRv.setLayoutManager(new LinearLayoutManager(this));

        binding.premRv.setAdapter(mPermAdapter);

        mPermAdapter.setNewData(mDataList);

        mPermAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("title",mDataList.get(position).getTitle());
                bundle.putString("describe",mDataList.get(position).getDescribe());
                navigateToWithBundle(ModuleSettingPermissionInfoActivity.class,bundle);
            }
        });
    }

    /**
     * Replaces mDataList with a fresh list from permissionGroup.getPermList for this context. It
     * must run before setNewData, so that the adapter and the click handler share one list.
     */
    private void getDataList(){
        permissionGroup permGroup=new permissionGroup();
        mDataList=permGroup.getPermList(this);
    }
}
