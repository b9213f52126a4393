/*
 * Gives chat code one place to read and write settings and stored data. Flags go through the
 * ChatPreferences singleton, while contacts, robot users and disabled ids go through
 * ChatDbHelper2. Some reads are kept in an in-memory map keyed by SettingKey. The tone setters
 * write both the preference and that map, so later reads see the new value without going back to
 * preferences. The constructor initialises ChatPreferences, so it must run before any method here
 * that calls ChatPreferences.getInstance().
 */
package com.pellemex.zuzuapp.chat;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.pellemex.zuzuapp.chat.db.ChatDbHelper2;
import com.pellemex.zuzuapp.chat.preference.ChatPreferences;
import com.pellemex.zuzuapp.chat.domain.RobotUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatConfig {
    /**
     * Created on first use by the disabled-list getters and then reused; the contact and robot
     * methods open a new helper on every call instead.
     */
    ChatDbHelper2 dbHelper = null;
    protected Context context = null;
    /**
     * Holds values already read or written, one entry per setting key; a missing entry means the
     * value has not been loaded yet.
     */
    protected Map<SettingKey, Object> cache = new HashMap<SettingKey, Object>();

    public ChatConfig(Context context) {
        this.context = context;
        ChatPreferences.init(this.context);
    }

    public Map<String, EaseUser> getContacts(){
        return new ChatDbHelper2(context).getContactList();
    }

    public void saveContactList(List<EaseUser> contacts){
        new ChatDbHelper2(context).saveContactList(contacts);
    }

    public void setUsername(String username){
        ChatPreferences.getInstance().setUsername(username);
    }

    public void setNotificationOn(boolean isOn){
        ChatPreferences.getInstance().setNotificationOn(isOn);
    }

    public String getUsername(){
        return ChatPreferences.getInstance().getUsername();
    }

    public void setVibrateAndPlayToneOn(boolean isOn) {
        ChatPreferences.getInstance().setVibrateAndPlayToneOn(isOn);
        cache.put(SettingKey.VibrateAndPlayToneOn, isOn);
    }

    public Map<String, RobotUser> getRobotUsers(){
        return new ChatDbHelper2(context).getRobotUsers();
    }

    public void setPlayToneOn(boolean isOn) {
        ChatPreferences.getInstance().setPlayToneOn(isOn);
        cache.put(SettingKey.PlayToneOn, isOn);
    }

    public void setBlacklistSynced(boolean synced) {
        ChatPreferences.getInstance().setBlacklistSynced(synced);
    }

    /**
     * Cached values are read from preferences once per key; the setters above update them.
     */
    public boolean isVibrateAndPlayToneOn() {

        // The first call finds no entry, reads the preference and stores it. Every later call
        // returns the stored value, or the value last passed to setVibrateAndPlayToneOn.
        Object val = cache.get(SettingKey.VibrateAndPlayToneOn);
        
        if(val == null){
            val = ChatPreferences.getInstance().isVibrateAndPlayToneOn();
            cache.put(SettingKey.VibrateAndPlayToneOn, val);
        }
        
        // A null value falls back to true before the cast, so a missing value reads as on rather
        // than failing to unbox.
        return (Boolean) (val == null ? true : val);
    }
    
    public boolean isPlayToneOn() {
        Object val = cache.get(SettingKey.PlayToneOn);
        
        if(val == null){
            val = ChatPreferences.getInstance().isPlayToneOn();
            cache.put(SettingKey.PlayToneOn, val);
        }
        
        return (Boolean) (val == null ? true : val);
    }
    
    /**
     * Neither VibrateOn nor SpakerOn is written by any setter in this class, so after the first
     * read these two keep the value loaded then for the life of this object.
     */
    public boolean isVibrateOn() {
        Object val = cache.get(SettingKey.VibrateOn);
        
        if(val == null){
            val = ChatPreferences.getInstance().isVibrateOn();
            cache.put(SettingKey.VibrateOn, val);
        }
        
        return (Boolean) (val == null ? true : val);
    }
    
    public boolean isSpeakerOn() {
        Object val = cache.get(SettingKey.SpakerOn);
        
        if(val == null){
            val = ChatPreferences.getInstance().isSpeakerOn();
            cache.put(SettingKey.SpakerOn, val);
        }
        
        return (Boolean) (val == null ? true : val);
    }
    
    /**
     * The list is loaded from the database once, and the same list object is returned on every
     * later call. Changes a caller makes to it are therefore seen by later callers, and later
     * database changes are not reread.
     */
    public List<String> getDisabledGroups() {
        Object val = cache.get(SettingKey.DisabledGroups);
        
        if(dbHelper == null){
            dbHelper = new ChatDbHelper2(context);
        }
        
        if(val == null){
            val = dbHelper.getDisabledGroups();
            cache.put(SettingKey.DisabledGroups, val);
        }
        
        return (List<String>) val;
    }
    
    public List<String> getDisabledIds() {
        Object val = cache.get(SettingKey.DisabledIds);
        
        if(dbHelper == null){
            dbHelper = new ChatDbHelper2(context);
        }
        
        if(val == null){
            val = dbHelper.getDisabledIds();
            cache.put(SettingKey.DisabledIds, val);
        }
        return (List<String>) val;
    }

    public boolean isAutoAccept() {
        return ChatPreferences.getInstance().isAutoAccept();
    }

    public boolean isAutoSave() {
        return ChatPreferences.getInstance().isAutoSave();
    }

    public boolean isAutoDownload() {
        return ChatPreferences.getInstance().isAutoDownload();
    }

    public boolean isLoggedIn() {
        return ChatPreferences.getInstance().isLoggedIn();
    }

    public boolean isMessageEncrypted() {
        return ChatPreferences.getInstance().isMessageEncrypted();
    }

    public boolean isShowNotification() {
        return ChatPreferences.getInstance().isShowNotification();
    }

}
