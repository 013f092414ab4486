/*
 * Marker interface narrowing key provider factories to HSM key providers.
 */
package de.zalvonia.keycloak.hsm.keyprovider;

import org.keycloak.keys.KeyProviderFactory;

public interface HsmKeyProviderFactory<T extends HsmKeyProvider> extends KeyProviderFactory<T> {
}
