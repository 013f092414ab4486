/*
 * Maps a JOSE algorithm name to a Keycloak key type by its prefix: RSA families first, then
 * elliptic-curve ones, then exact "AES"; anything else throws.
 */
package de.zalvonia.keycloak.hsm.keyprovider;

import org.keycloak.crypto.KeyType;

public class AlgorithmUtils {

    public static String getTypeByAlgorithm(String algorithm){
        if(algorithm.startsWith("RS") || algorithm.startsWith("PS")){
            return KeyType.RSA;
        }

        // "EdDSA" is grouped with the ES family here, so both "ES256" and "EdDSA" yield
        // KeyType.EC.
        if(algorithm.startsWith("ES") || algorithm.startsWith("EdDSA")){
            return KeyType.EC;
        }

        if(algorithm.equals("AES")){
            return KeyType.OCT;
        }

        throw new UnsupportedOperationException(algorithm + "can not be mapped to a KeyType");
    }
}
