/*
 * Returns one holder slot chosen by type. Type 0 gives first as a JSONObject and 1 gives second as
 * a ConfigValue, each passed to Checks.verify first. Type 2 gives third, cast without a check.
 */
package unnamed;

import org.json.JSONObject;

public final class TypedValueSupplier implements ValueProvider {
    public final int type;
    public final ObjectHolder holder;

    public TypedValueSupplier(ObjectHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object provide() {
        return switch (this.type) {
            case 0 -> {
                JSONObject noteDetectedIOExceptionTimeout = (JSONObject) this.holder.first;
                Checks.verify(noteDetectedIOExceptionTimeout);
                yield noteDetectedIOExceptionTimeout;
            }
            case 1 -> {
                ConfigValue visualizationInputStream = (ConfigValue) this.holder.second;
                Checks.verify(visualizationInputStream);
                yield visualizationInputStream;
            }
            case 2 -> {
                yield (StateValue) this.holder.third;
            }
            // Any other type, including negative values and values above 2, returns fourth cast to
            // ExtraValue.
            default -> (ExtraValue) this.holder.fourth;
        };
    }
}
