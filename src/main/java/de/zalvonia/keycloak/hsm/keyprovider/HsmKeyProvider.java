package de.zalvonia.keycloak.hsm.keyprovider;

import org.keycloak.keys.KeyProvider;

/** A KeyProvider of HSM keys; it adds nothing. */
public interface HsmKeyProvider extends KeyProvider {
}
