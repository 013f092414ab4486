/*
 * Binds the asymmetric signature provider picker to RS384; the inherited factory logic does the
 * work, and this class only reports the algorithm name.
 */
package de.zalvonia.keycloak.hsm.signatureprovider.alg;

import de.zalvonia.keycloak.hsm.signatureprovider.AsymmetricSignatureProviderPickerFactory;
import org.keycloak.crypto.Algorithm;

public class RS384SignatureProviderFactory extends AsymmetricSignatureProviderPickerFactory {

    public static final String ALGORITHM = Algorithm.RS384;

    @Override
    public String getAlgorithm() {
        return ALGORITHM;
    }

}
