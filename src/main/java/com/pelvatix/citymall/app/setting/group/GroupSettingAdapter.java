/*
 * Renders each GroupSettingOption as a row with its name, its description and a switch. One shared
 * checked-change listener is attached to each row's switch when its holder is created. Each bind
 * then tags the switch with the item's index in the data list and sets its state without firing
 * the listener.
 */
package com.pelvatix.citymall.app.setting.group;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class GroupSettingAdapter extends BaseQuickAdapter<GroupSettingOption, BaseViewHolder> {
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    GroupSettingAdapter(List<GroupSettingOption> data, CompoundButton.OnCheckedChangeListener checkedListener) {
        super(R.layout.item_group_setting, data);
        this.checkedListener = checkedListener;
    }

    /**
     * Only a switch state of 2 shows as checked. Using the no-event setter keeps rebinding a
     * recycled row from calling the shared listener as if the user had toggled it.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupSettingOption item) {
        // the switch is tagged with the item's position so the listener can find it
        helper.setText(R.id.igs_name, item.getName())
                .setText(R.id.igs_desc, item.getDesc())
                .setTag(R.id.igs_switch, this.mData.indexOf(item));
        ((SwitchButton) helper.getView(R.id.igs_switch))
                .setCheckedImmediatelyNoEvent(item.getSwitchState() == 2);
    }

    /**
     * Attaching the listener at creation sets it once per holder rather than on every bind, and
     * the holder is reused across many positions.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ((SwitchButton) holder.getView(R.id.igs_switch)).setOnCheckedChangeListener(checkedListener);
        return holder;
    }
}
