/*
 * Converts in both directions with one shared Gson, so an Address column holds the address fields
 * as a JSON object and reads back as a new Address.
 */
package converter;

import com.garvirio.core.entities.Address;
import com.google.gson.Gson;

/**
 * Room type converter between an Address and the JSON text stored in one column; null stays null.
 */
public final class AddressConverter {
    private static final Gson GSON = new Gson();

    private AddressConverter() {
    }

    public static String fromAddress(Address address) {
        return address == null ? null : GSON.toJson(address);
    }

    public static Address toAddress(String value) {
        // Gson ignores JSON fields that Address lacks and leaves absent fields at their defaults.
        return value == null ? null : GSON.fromJson(value, Address.class);
    }
}
