/*
 * Declares no methods, so implementing it adds no behaviour, only the type.
 */
package app.callbacks;

public interface ActionMarker {
}
