/*
 * Screen that hosts device management: on setup it creates the keyboard controller and adds a
 * MindDevicesSearchFragment into fl_main_container with right-side slide animations, and it
 * supplies activity_mind_devices_manage as its layout.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.utils.KeyboardController;

public class MchtMindDevicesManageActivity extends BaseActivity {
    @Override
    protected void initEvent() {
        mKeyboardController = new KeyboardController(this);
        // No back stack entry is added, so pressing back leaves the activity rather than removing
        // the fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_right_in,
                        R.anim.anim_right_out,
                        R.anim.anim_right_in,
                        R.anim.anim_right_out)
                .add(R.id.fl_main_container, new MindDevicesSearchFragment())
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mind_devices_manage;
    }
}
