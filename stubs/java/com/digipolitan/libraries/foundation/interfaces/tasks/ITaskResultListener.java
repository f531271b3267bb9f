// Stand-in for the outside library com.digipolitan.libraries (foundation): the listener receiving a task's response.
package com.digipolitan.libraries.foundation.interfaces.tasks;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;

public interface ITaskResultListener<T> {

    void onResult(TaskResponse<T> aResponse);
}
