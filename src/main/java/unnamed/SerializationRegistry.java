/*
 * Holds serializers and parsers for parameters and keys in a state object published through an
 * atomic reference, so readers take a snapshot without locking while writers build a new state and
 * swap it in. Every register call is synchronized on the registry, which stops two concurrent
 * writers from both starting from the same old state and losing one entry. The default instance is
 * built once, at class load, with one parameters serializer and one key serializer. Serializers
 * are keyed by class and parsers by type URL string.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializationRegistry {
    /**
     * This reference is never replaced; only the state it points to changes, each time to a
     * freshly built one.
     */
    public final AtomicReference<RegistryState> registry;

    public SerializationRegistry() {
        RegistryBuilder builder = new RegistryBuilder(12);
        RegistryState state = new RegistryState(builder);
        registry = new AtomicReference<>(state);
    }

    /**
     * Set when the class loads; if setup throws, the failure goes to Failures.propagate, and the
     * field ends up null only if that call returns.
     */
    public static final SerializationRegistry DEFAULT = initializeDefaultInstance();

    static SerializationRegistry initializeDefaultInstance() {
        try {
            SerializationRegistry registry = new SerializationRegistry();
            ObjectSerializer serializer =
                    new ObjectSerializer(
                            RegisteredParameters.class,
                            ParametersSerialization.INSTANCE);
            registry.registerSerializer(serializer);
            KeyObjectSerializer keySerializer =
                    new KeyObjectSerializer(
                            RegisteredKey.class,
                            KeySerialization.INSTANCE);
            registry.registerKeySerializer(keySerializer);
            return registry;
        } catch (Exception e) {
            Failures.propagate(e);
        }
        return null;
    }

    // Each register method copies the current state, adds the entry unless a
    // different one is already registered for the same key, and publishes the copy.
    public final synchronized void registerSerializer(ObjectSerializer serializer) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder(registry.get());
        // The cast assumes the builder keeps this map as a HashMap; any other Map type fails here
        // with a ClassCastException.
        HashMap<Class<?>, ObjectSerializer> serializers = (HashMap<Class<?>, ObjectSerializer>) builder.serializers;
        Class<?> type = serializer.type;
        if (serializers.containsKey(type)) {
            ObjectSerializer existing = serializers.get(type);
            // The check passes only when the stored serializer is the very same instance.
            // Registering A for type T a second time keeps A and republishes an equal state, while
            // a different object B that equals A still throws because B != A.
            if (!existing.equals(serializer) || serializer != existing) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        .concat(type.toString()));
            }
        } else {
            serializers.put(type, serializer);
        }
        // Publishing is the last step and comes after any throw, so a rejected registration leaves
        // the visible state unchanged.
        registry.set(new RegistryState(builder));
    }

    public final synchronized void registerParser(ObjectParser parser) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder(registry.get());
        HashMap<String, ObjectParser> parsers = (HashMap<String, ObjectParser>) builder.parsers;
        String typeUrl = parser.typeUrl;
        // Parsers follow the same rule per type URL string: only the identical parser object may
        // be registered again under a URL that is already taken.
        if (parsers.containsKey(typeUrl)) {
            ObjectParser existing = parsers.get(typeUrl);
            if (!existing.equals(parser) || parser != existing) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: ".concat(typeUrl));
            }
        } else {
            parsers.put(typeUrl, parser);
        }
        registry.set(new RegistryState(builder));
    }

    public final synchronized void registerKeySerializer(KeyObjectSerializer serializer)
            throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder(registry.get());
        HashMap<Class<?>, KeyObjectSerializer> keySerializers = (HashMap<Class<?>, KeyObjectSerializer>) builder.keySerializers;
        Class<?> type = serializer.type;
        if (keySerializers.containsKey(type)) {
            KeyObjectSerializer existing = keySerializers.get(type);
            if (!existing.equals(serializer) || serializer != existing) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: "
                        .concat(type.toString()));
            }
        } else {
            keySerializers.put(type, serializer);
        }
        registry.set(new RegistryState(builder));
    }

    public final synchronized void registerKeyParser(KeyObjectParser parser) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder(registry.get());
        HashMap<String, KeyObjectParser> keyParsers = (HashMap<String, KeyObjectParser>) builder.keyParsers;
        String typeUrl = parser.typeUrl;
        if (keyParsers.containsKey(typeUrl)) {
            KeyObjectParser existing = keyParsers.get(typeUrl);
            if (!existing.equals(parser) || parser != existing) {
                throw new GeneralSecurityException(
                        "Attempt to register non-equal parser for already existing object of type: ".concat(typeUrl));
            }
        } else {
            keyParsers.put(typeUrl, parser);
        }
        registry.set(new RegistryState(builder));
    }
}
