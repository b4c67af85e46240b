/*
 * Groups filter requests for push registration; pushId defaults to the push token that is saved
 * when the constructor runs.
 */
package de.weldetia.dsbmobile.data.server.requests

import androidx.annotation.Keep
import de.weldetia.dsbmobile.storage.SettingsStore

class PushFilterRequest @JvmOverloads constructor(
        @Keep val values: List<FilterRequest>,
        @Keep val appId: String = "YOUR_APP_ID",
        @Keep val pushId: String = SettingsStore.getInstance().pushToken,
        @Keep val deviceType: Int = 1)
