/*
 * Builds toggle items for a debug page. Each item wraps an ISettingSwitch callback, which supplies
 * the toggle's initial state, title and clickability and receives its changes.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/** Makes the debug tools' switch items. */
public class DebugModelItemSwitchFac {
    /**
     * Every call returns a new item. The switch is stored without a null check.
     */
    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch settingSwitch) {
        return new DebugModelItemSwitch(settingSwitch);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final ISettingSwitch settingSwitch;

        DebugModelItemSwitch(ISettingSwitch settingSwitch) {
            this.settingSwitch = settingSwitch;
        }

        public interface ISettingSwitch {
            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            String showTitle();

            boolean canClick();
        }
    }
}
