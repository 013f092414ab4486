/*
 * Checks that this module's signature factories, found through ServiceLoader, hand out the
 * contexts of an HsmKeyWrapper. It also checks how algorithm names map to key types.
 */
package de.zalvonia.keycloak.hsm;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import de.zalvonia.keycloak.hsm.keyprovider.*;
import java.util.*;
import org.junit.Test;
import org.keycloak.common.*;
import org.keycloak.crypto.*;
import org.keycloak.models.*;

public class HsmSignatureProviderTest {

    @Test
    public void providersUseHsmContexts() throws Exception {
        List<String> ids = new ArrayList<>();
        for (var factory : ServiceLoader.load(SignatureProviderFactory.class)) {
            // Skips factories whose class names do not start with "de.", so only this module's
            // factories are checked.
            if (!factory.getClass().getName().startsWith("de.")) continue;
            ids.add(factory.getId());
            var session = mock(KeycloakSession.class, RETURNS_DEEP_STUBS);
            var hsm = mock(HsmKeyWrapper.class, RETURNS_DEEP_STUBS);
            when(session.keys().getActiveKey(any(), any(), any())).thenReturn(hsm);
            // The first getKey call returns the HSM mock and the second returns null, so the two
            // verifier calls below take different branches.
            when(session.keys().getKey(any(), any(), any(), any())).thenReturn(hsm, null);
            var provider = factory.create(session);
            // Deep stubs return the same mock on each call, so assertSame proves the provider
            // passed the wrapper's context through.
            assertSame(hsm.createSignatureSignerContext(), provider.signer());
            assertSame(hsm.createSignatureVerifierContext(), provider.verifier("k"));
            // The null key is not an HsmKeyWrapper, so the superclass path runs, and the test
            // expects it to throw.
            assertThrows(VerificationException.class, () -> provider.verifier("k"));
        }
        // Expects exactly two own factories, RS256 then RS384, in discovery order.
        assertEquals(List.of("RS256", "RS384"), ids);
    }

    @Test
    public void algorithmMapsToKeyType() {
        assertEquals(KeyType.RSA, AlgorithmUtils.getTypeByAlgorithm("PS256"));
        assertEquals(KeyType.EC, AlgorithmUtils.getTypeByAlgorithm("EdDSA"));
        assertEquals(KeyType.OCT, AlgorithmUtils.getTypeByAlgorithm("AES"));
        // HS256 is expected to have no key type and to throw instead.
        assertThrows(UnsupportedOperationException.class, () -> AlgorithmUtils.getTypeByAlgorithm("HS256"));
    }
}
