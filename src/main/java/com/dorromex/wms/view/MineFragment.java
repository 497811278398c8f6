/*
 * Profile tab that shows the stored profile photo and company name and handles taps on its rows:
 * about, feedback, protocol, service hotline and logout. Views are bound in onCreateView on the
 * root returned by the superclass and released in onDestroyView. Logout asks for confirmation in a
 * dialog, then clears stored preferences and Hawk storage, restores an isfirst flag and returns to
 * LoginActivity.
 */
package com.dorromex.wms.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorromex.wms.R;
import com.dorromex.wms.base.BaseFragment;
import com.dorromex.wms.base.MyApplication;
import com.dorromex.wms.utils.CommonUtils;
import com.dorromex.wms.utils.DialogUtils;
import com.dorromex.wms.utils.SPUtils;
import com.orhanobut.hawk.Hawk;

public class MineFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_enterprise_info)
    LinearLayout llEnterpriseInfo;
    @BindView(R.id.ll_about_info)
    LinearLayout llAboutInfo;
    @BindView(R.id.ll_quit)
    LinearLayout llQuit;
    @BindView(R.id.ll_hotline)
    LinearLayout llHotline;
    /**
     * Returned by bind in onCreateView and used in onDestroyView. Each new view gets its own
     * unbinder, replacing the previous one.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;


    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initFragmentData() {
        // Glide shows bg_head_portrait while the stored photo loads. tvName receives the
        // application's company name.
        Glide.with(getContext()).load(MyApplication.getInstances().getProfilePhotos()).placeholder(R.mipmap.bg_head_portrait).into(ivHead);
        tvName.setText(MyApplication.getInstances().getCompanyName());
    }

    private void quit() {
        DialogUtils.getInstance().showTipDialog(getContext(), "是否退出登录？", new DialogUtils.CancelClick() {
            @Override
            public void cancel() {

            }
        }, new DialogUtils.ConfirmClick() {
            @Override
            public void confirm() {
                // The clears wipe the stored preferences, so isfirst is written back afterwards to
                // keep that one value across logout. Writing it before the clears would erase it.
                SPUtils.clear(MineFragment.this.getContext());
                SPUtils.clear(getContext());
                Hawk.deleteAll();
                SPUtils.put(MineFragment.this.getContext(), "isfirst", "1");
                // Finishing the hosting activity after starting LoginActivity means Back from the
                // login screen does not return here.
                Intent intent = new Intent(MineFragment.this.getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must use the view returned by super so the fields point into this fragment's
        // actual hierarchy.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so any later use of them, such as a late click
        // or data callback, fails with NullPointerException.
        unbinder.unbind();
    }


    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_phone, R.id.ll_enterprise_info, R.id.ll_about_info, R.id.ll_feedback, R.id.ll_hotline, R.id.ll_quit, R.id.ll_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:

                break;
            case R.id.tv_name:

                break;
            case R.id.tv_phone:

                break;
            case R.id.ll_about_info:
                openActivity(getContext(), AboutUsActivity.class);

                break;

            case R.id.ll_hotline:
                // The hotline number is read from the application instance at tap time, so a value
                // changed later in the session is used.
                CommonUtils.getInstance().call(getContext(), MyApplication.getInstances().getServerMobile());
                break;
            case R.id.ll_quit:
                // Logout goes through quit, so nothing is cleared until the dialog's confirm
                // button is pressed.
                quit();
                break;
            case R.id.ll_feedback:
                openActivity(getContext(), FeedBackActivity.class);
                break;
            case R.id.ll_protocol:
                openActivity(getContext(), WebviewActivity.class);
                break;
        }
    }

}
