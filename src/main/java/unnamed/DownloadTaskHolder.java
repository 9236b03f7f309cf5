/*
 * Wraps either a FileTask or a JobTask. Each constructor sets one field and leaves the other null.
 */
package unnamed;

public class DownloadTaskHolder {
    public FileTask fileTask;
    public JobTask jobTask;

    public DownloadTaskHolder(FileTask fileTask) {
        this.fileTask = fileTask;
    }

    public DownloadTaskHolder(JobTask jobTask) {
        this.jobTask = jobTask;
    }
}
