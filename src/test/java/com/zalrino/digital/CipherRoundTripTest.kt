package com.zalrino.digital

import com.zalrino.digital.cipher.DESUtil
import com.zalrino.digital.cipher.EnAndDescryptionUtlis
import com.zalrino.digital.cipher.EncryptInfo
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The request/response encryption as RequestNetHelper uses it. */
class CipherRoundTripTest {
    private val client = EnAndDescryptionUtlis.getInstance()
    private val json = """{"bookID":7}"""

    /** An answer as the server builds it: a fresh DES key, sealed with the given RSA public key. */
    private fun answer(publicKey: PublicKey): EncryptInfo {
        val desKey = "k3Y9x2Lq"
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, publicKey) }
        return EncryptInfo(Base64.getEncoder().encodeToString(rsa.doFinal(desKey.toByteArray())),
            DESUtil.getEncryptMessage(json, desKey))
    }

    @Test
    fun requestBodyAndAnswerDecryptBack() {
        // request: Info = DES(json) with the client's DES key
        val info = DESUtil.getEncryptMessage(json, client.desKey)
        assertEquals(json, DESUtil.getDecryptMessage(info, client.desKey))
        // answer sealed for the public key the client sent as "Key"
        val clientKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(client.getmPublicKeyString())))
        assertEquals(json, client.handleEncryptMessage(answer(clientKey), client.getmPrivateKeyString()))
    }

    @Test
    fun answerForAnotherKeyDoesNotDecrypt() {
        val other = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        assertNull(client.handleEncryptMessage(answer(other.public), client.getmPrivateKeyString()))
    }
}
