// Stand-in for the outside library com.digipolitan.libraries (foundation): a task that can be cancelled.
package com.digipolitan.libraries.foundation.interfaces.tasks;

public interface ICancelableTask {

    void cancel();

    boolean isStarted();
}
