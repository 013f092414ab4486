/*
 * Abstract key wrapper that makes each subclass build its own signing and verification contexts;
 * creating them may fail with SignatureException or VerificationException respectively.
 */
package de.zalvonia.keycloak.hsm.keyprovider;

import org.keycloak.common.VerificationException;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureException;
import org.keycloak.crypto.SignatureSignerContext;
import org.keycloak.crypto.SignatureVerifierContext;

public abstract class HsmKeyWrapper extends KeyWrapper {
    public abstract SignatureSignerContext createSignatureSignerContext() throws SignatureException;
    public abstract SignatureVerifierContext createSignatureVerifierContext() throws VerificationException;
}
