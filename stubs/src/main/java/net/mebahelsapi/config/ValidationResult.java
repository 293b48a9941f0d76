// Stand-in for the maker's library (mebahelsapi), written from its callers: whether a config
// snapshot may be applied, and why not.
package net.mebahelsapi.config;

public record ValidationResult(boolean valid, String message) {
    public static ValidationResult success() { return new ValidationResult(true, ""); }

    public static ValidationResult error(String message) { return new ValidationResult(false, message); }
}
