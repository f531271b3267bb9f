// Stand-in for the outside library com.digipolitan.libraries (foundation): a repository of models saved as JSON in a file.
package com.digipolitan.libraries.foundation.classes.repositories.files;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.classes.repositories.memory.InMemoryModelRepository;
import com.digipolitan.libraries.foundation.classes.streams.DGFileInputStream;
import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.classes.transformers.dataformats.JsonTransformer;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructor calls reloadFromDisk(), which fills inMemoryModelRepository from the file. getAll
 * delivers the models synchronously; add and removeAll change them and write the whole list to
 * the file as a JSON array of maps, built by the repository's getReverseModelFactory().
 */
public class JsonFileRepository<T> {

    /** The models; set by reloadFromDisk. */
    protected InMemoryModelRepository<T> inMemoryModelRepository;

    private final File file;

    private final Class<T> modelClass;

    public JsonFileRepository(File aFile, Class<T> aModelClass) {
        if (aFile == null || aModelClass == null) {
            throw new IllegalArgumentException("The file and the model class must not be null");
        }
        this.file = aFile;
        this.modelClass = aModelClass;
        this.reloadFromDisk();
    }

    public File getFile() {
        return this.file;
    }

    /**
     * Reads the file into a new in-memory repository, mapping each stored map onto the model class
     * by property name. A missing or unreadable file gives an empty repository when there is none
     * yet, and keeps the current one otherwise.
     */
    public void reloadFromDisk() {
        try {
            this.inMemoryModelRepository = new InMemoryModelRepository<>(new DGFileInputStream(this.file), new JsonParser(),
                    new MappingModelFactory<>(new ModelProxy<>(this.modelClass)), new JsonTransformer());
        } catch (Exception e) {
            if (this.file.exists()) {
                LogManager.e(e);
            }
        }
        if (this.inMemoryModelRepository == null) {
            this.inMemoryModelRepository = new InMemoryModelRepository<>(null, new JsonTransformer());
        }
    }

    /** Delivers the stored models to the listener before returning. */
    public void getAll(ITaskResultListener<List<T>> aListener) {
        List<T> all = this.inMemoryModelRepository == null ? new ArrayList<T>() : this.inMemoryModelRepository.getAll();
        aListener.onResult(new TaskResponse<>(all));
    }

    /** Adds the model and saves the file. */
    public void add(T aModel) {
        this.repository().add(aModel);
        this.save();
    }

    /** Removes every model and saves the (now empty) file. */
    public void removeAll() {
        this.repository().removeAll();
        this.save();
    }

    private InMemoryModelRepository<T> repository() {
        if (this.inMemoryModelRepository == null) {
            this.inMemoryModelRepository = new InMemoryModelRepository<>(null, new JsonTransformer());
        }
        return this.inMemoryModelRepository;
    }

    /** Writes every model to the file; an error is logged. */
    protected synchronized void save() {
        InMemoryModelRepository<T> repository = this.repository();
        ReverseModelFactory reverseModelFactory = repository.getReverseModelFactory();
        JsonTransformer transformer = repository.getDataFormatTransformer();
        if (transformer == null) {
            transformer = new JsonTransformer();
        }
        List<Object> maps = new ArrayList<>();
        for (T model : repository.getAll()) {
            maps.add(reverseModelFactory.newMap(model));
        }
        String json = transformer.toJson(maps);
        File parent = this.file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            LogManager.e(new IOException("Cannot create " + parent));
            return;
        }
        try {
            OutputStream output = new FileOutputStream(this.file, false);
            try {
                output.write(json.getBytes(StandardCharsets.UTF_8));
            } finally {
                output.close();
            }
        } catch (IOException e) {
            LogManager.e(e);
        }
    }
}
