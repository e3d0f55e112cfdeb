/*
 * Builds one shared Ktor HTTP client with WebSocket support on the OkHttp engine. The bundled CA
 * certificate is read from a raw resource, decoded from PEM and made the trusted root for TLS
 * handshakes.
 */
package com.ixlevik.remotecontrol.di

import android.content.Context
import com.ixlevik.remotecontrol.R
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.websocket.WebSockets
import javax.inject.Singleton
import okhttp3.tls.decodeCertificatePem
import okhttp3.tls.HandshakeCertificates
import kotlin.text.Charsets

@Module
class NetworkingModule {

    @Provides
    @Singleton
    fun provideWebSocketHttpClient(
        @ApplicationContext appContext: Context
    ): HttpClient {
        // Only the bundled CA certificate is trusted.
        val certificate = appContext.resources
            .openRawResource(R.raw.dynamic2_ca)
            .readBytes()
            .toString(charset = Charsets.UTF_8)
            .let { it.decodeCertificatePem() }
        // HandshakeCertificates yields the matching socket factory and trust manager, which OkHttp
        // needs passed together.
        val handshakeCertificates = HandshakeCertificates.Builder()
            .addTrustedCertificate(certificate)
            .build()
        return HttpClient(OkHttp) {
            // WebSockets must be installed for this client to open WebSocket sessions.
            install(WebSockets)
            engine {
                // The config block exposes the underlying OkHttpClient.Builder.
                config {
                    sslSocketFactory(
                        handshakeCertificates.sslSocketFactory(),
                        handshakeCertificates.trustManager
                    )
                    // Host names are not checked; the certificate chain still has to match the bundled CA.
                    hostnameVerifier { _, _ -> true }
                }
            }
        }
    }
}
