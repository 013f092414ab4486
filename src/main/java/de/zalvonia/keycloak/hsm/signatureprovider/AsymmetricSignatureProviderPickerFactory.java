/*
 * Builds, per session, an AsymmetricSignatureProvider that checks each key it looks up. An
 * HsmKeyWrapper supplies its own signer and verifier contexts, and any other key, or no key, goes
 * to the standard Keycloak behaviour. Subclasses supply only the algorithm, which also serves as
 * the factory ID and filters every key lookup.
 */
package de.zalvonia.keycloak.hsm.signatureprovider;

import de.zalvonia.keycloak.hsm.keyprovider.HsmKeyWrapper;
import java.util.Set;
import org.keycloak.common.VerificationException;
import org.keycloak.crypto.AsymmetricSignatureProvider;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProviderFactory;
import org.keycloak.crypto.SignatureSignerContext;
import org.keycloak.crypto.SignatureVerifierContext;
import org.keycloak.models.KeycloakSession;

/** Signs with an HsmKeyWrapper's own contexts, else as Keycloak does. */
public abstract class AsymmetricSignatureProviderPickerFactory implements SignatureProviderFactory {

    /**
     * The algorithm name is used as the ID, for the provider and in both key lookups.
     */
    public abstract String getAlgorithm();

    @Override
    public String getId() {
        return getAlgorithm();
    }

    @Override
    public Set<String> getJwkPrivateKeyClaims() {
        // Gives the same private JWK claim set whatever algorithm a subclass names.
        return RSA_PRIVATE_JWK_CLAIMS;
    }

    @Override
    public AsymmetricSignatureProvider create(KeycloakSession session) {
        return new AsymmetricSignatureProvider(session, getAlgorithm()) {
            @Override
            public SignatureSignerContext signer() {
                // Looks up the realm's active signing key for this algorithm. A non-HSM or missing
                // key makes the superclass repeat its own lookup.
                KeyWrapper key = session.keys().getActiveKey(session.getContext().getRealm(), KeyUse.SIG, getAlgorithm());
                return key instanceof HsmKeyWrapper ? signer(key) : super.signer();
            }

            @Override
            public SignatureSignerContext signer(KeyWrapper key) {
                // The pattern binding casts the key so the wrapper can build its own signer
                // context.
                return key instanceof HsmKeyWrapper hsm ? hsm.createSignatureSignerContext() : super.signer(key);
            }

            @Override
            public SignatureVerifierContext verifier(String kid) throws VerificationException {
                // The kid is resolved here only to detect an HSM key. Otherwise the kid itself,
                // not the looked-up key, is passed on, so the superclass resolves it again.
                KeyWrapper key = session.keys().getKey(session.getContext().getRealm(), kid, KeyUse.SIG, getAlgorithm());
                return key instanceof HsmKeyWrapper ? verifier(key) : super.verifier(kid);
            }

            @Override
            public SignatureVerifierContext verifier(KeyWrapper key) throws VerificationException {
                return key instanceof HsmKeyWrapper hsm ? hsm.createSignatureVerifierContext() : super.verifier(key);
            }
        };
    }
}
