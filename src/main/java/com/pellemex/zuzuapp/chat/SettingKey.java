/*
 * Keys for the values ChatConfig keeps in memory, one per cached setting.
 */
package com.pellemex.zuzuapp.chat;

enum SettingKey{
    VibrateAndPlayToneOn,
    VibrateOn,
    PlayToneOn,
    SpakerOn,
    DisabledGroups,
    DisabledIds
}
