/*
 * Holds two fixed lists of APK file names and a case-insensitive substring test. The test reports
 * whether a given name or path contains any entry of such a list.
 */
package com.solrano.lxsystemmanager.util;

public class AppPathChecker {
	public static final String[] THIRD_PARTY_APK_NAMES = new String[] {
		"Browser.apk", "Calculator.apk", "Email.apk", "FileManager.apk",
		"Gallery3D.apk", "GenieWidget.apk", "Gmail.apk", "GoogleCalendarSyncAdapter.apk",
		"GoogleContactsSyncAdapter.apk", "GooglePartnerSetup.apk", "GooglePinyinIME.apk",
		"GoogleQuickSearchBox.apk", "GoogleServicesFramework.apk", "HTMLViewer.apk", "LauncherPro.apk",
		"Mms.apk", "Music.apk", "PhoneGuard.apk", "PicoTts.apk", "Protips.apk",
		"SoundRecorder.apk", "Street.apk", "VoiceSearch.apk", "Vending.apk"
	};
	public static final String[] SYSTEM_APK_NAMES = new String[] {
		"AccountAndSyncSettings.apk", "ApplicationsProvider.apk", "Bluetooth.apk",
		"Camera.apk", "CertInstaller.apk", "ContactsProvider.apk", "DefaultContainerService.apk",
		"DownloadProvider.apk", "DrmProvider.apk", "GoogleFeedback.apk", "Maps.apk",
		"MediaProvider.apk", "NetworkLocation.apk", "PackageInstaller.apk", "Phone.apk",
		"QuickMgr.apk", "Settings.apk", "SettingsProvider.apk", "TelephonyProvider.apk"
	};
	
    /**
     * Lowercases both sides and tests containment, not equality, so "/system/app/Mms.apk" matches
     * "Mms.apk", and so does "XMms.apk". Returns true at the first hit; a null name, a null list
     * or an empty list gives false without looping.
     */
    public static boolean matchesAnyName(String name, String[] nameString) {
    	boolean result = false;
    	if (name != null && nameString != null && nameString.length != 0) {
			name = name.toLowerCase();
        	for (String n : nameString) {
        		if (name.contains(n.toLowerCase())) {
        			return true;
        		}
        	}
    	}
    	return result;
    }
}
