// Stand-in for the app listener type of an outside package: LoveGolfApplication only stores it.
package events;

public interface AppListener {
}
