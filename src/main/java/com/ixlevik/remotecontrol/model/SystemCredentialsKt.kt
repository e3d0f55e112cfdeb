/*
 * Converts SystemCredentials into the service's AuthCredential, passing the type's value and a
 * fixed appVersion string.
 */
package com.ixlevik.remotecontrol.model

import com.ixlevik.remotecontrol.service.model.AuthCredential

fun SystemCredentials.asAuthCredential() : AuthCredential {
    return AuthCredential(
        type = type.value,
        username = username,
        secret = secret,
        appVersion = "1.1.2"
    )
}
