/*
 * Converts a zipped BagIt archive of Dublin Core metadata into a METS SIP. The constructor unzips
 * the archive into a temporary folder, reads and verifies the bag under its sip folder, and keeps
 * the ISIL code and the SHA-256 checksum map as state for later calls. exportDublinCoreToMETS then
 * walks the bag's data folder recursively. It classifies each folder by what sits beside its
 * dc.xml, builds folder or file nodes in the METS structure map, checks each file's PREMIS digest
 * against the manifest and copies dc.xml values onto the node. The owner must call cleanUp to
 * delete the temporary folder.
 */
package ch.bridalin.mapping.dublincore;

import ch.bridalin.darc.ead.C;
import ch.bridalin.darc.exceptions.FileAlreadyExistsException;
import ch.bridalin.darc.exceptions.FileOperationNotAllowedException;
import ch.bridalin.darc.exceptions.FolderNameIsEmptyException;
import ch.bridalin.darc.mdconfig.LevelOfDescription;
import ch.bridalin.darc.mdconfig.MetadataElementValidator;
import ch.bridalin.darc.mdconfig.MetadataElementValidatorDateYYYYMMDD;
import ch.bridalin.darc.mets.structmap.NodeAbstract;
import ch.bridalin.darc.mets.structmap.NodeFolder;
import ch.bridalin.tools.file.FileChecksumCalculator;
import ch.bridalin.tools.file.FileUtil;
import ch.bridalin.tools.file.Zipper;
import ch.bridalin.tools.file.exception.FileUtilExceptionListException;
import ch.bridalin.tools.out.Logger;
import ch.bridalin.tools.string.DateFormatter;

import gov.loc.repository.bagit.domain.Bag;
import gov.loc.repository.bagit.domain.Manifest;
import gov.loc.repository.bagit.exceptions.CorruptChecksumException;
import gov.loc.repository.bagit.exceptions.FileNotInPayloadDirectoryException;
import gov.loc.repository.bagit.exceptions.InvalidBagMetadataException;
import gov.loc.repository.bagit.exceptions.InvalidBagitFileFormatException;
import gov.loc.repository.bagit.exceptions.MaliciousPathException;
import gov.loc.repository.bagit.exceptions.MissingBagitFileException;
import gov.loc.repository.bagit.exceptions.MissingPayloadDirectoryException;
import gov.loc.repository.bagit.exceptions.MissingPayloadManifestException;
import gov.loc.repository.bagit.exceptions.UnparsableVersionException;
import gov.loc.repository.bagit.exceptions.UnsupportedAlgorithmException;
import gov.loc.repository.bagit.exceptions.VerificationException;
import gov.loc.repository.bagit.hash.StandardSupportedAlgorithms;
import gov.loc.repository.bagit.reader.BagReader;
import gov.loc.repository.bagit.verify.BagVerifier;
import gov.loc.repository.bagit.verify.PayloadVerifier;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class Exporter {
    /**
     * Name of the level of description that is looked up for every node standing for a single
     * file; the lookup result is passed to setLevel without a null check.
     */
    static final String LEVEL_NAME_FILE = "File";
    /**
     * Only the payload manifest that uses this algorithm is consulted for digest checks, matching
     * the SHA-256 default that exportDublinCoreToMETS sets for PREMIS objects.
     */
    private static final StandardSupportedAlgorithms BAGIT_SUPPORTED_ALGORITHM = StandardSupportedAlgorithms.SHA256;
    private static final String TMP_DIR_PREFIX = "bagit";
    /**
     * BagIt payload folder name; both the ISIL lookup and the export start at the bag root joined
     * with this folder.
     */
    private static final String BAGIT_PAYLOAD_PATH = "data";
    /**
     * Folder inside the unzipped archive that holds the bag; it is also the root folder name of
     * the METS SIP and the name prefix of a single-file root node.
     */
    private static final String SIP_ROOT_DIR = "sip";
    /**
     * Every payload folder must contain a file with this name; getFolderContentType rejects
     * folders without it and leaves it out when counting files.
     */
    private static final String DC_XML = "dc.xml";
    private static final String NAME_GLUE = "-";

    /**
     * XPath expressions evaluated relative to the dc.xml root element; each selects all matching
     * children, and only dc:title is limited to one occurrence.
     */
    private static final String DC_XPath_title = "dc:title";
    private static final String DC_XPath_format = "dc:format";
    private static final String DC_XPath_date = "dc:date";
    private static final String DC_XPath_identifier = "dc:identifier";
    /**
     * Prefix that marks the dc:identifier carrying the ISIL code; getISILCode strips it together
     * with the character that follows it.
     */
    private static final String DC_XPath_identifier_NAMESPACE = "namespace";
    private static final String DC_XPath_rights = "dc:rights";
    private static final String DC_XPath_source = "dc:source";
    private static final String DC_XPath_type = "dc:type";
    private static final String DC_XPath_coverage = "dc:coverage";
    private static final String DC_XPath_publisher = "dc:publisher";
    private static final String DC_XPath_contributor = "dc:contributor";
    private static final String DC_XPath_subject = "dc:subject";
    private static final String DC_XPath_language = "dc:language";
    private static final String DC_XPath_creator = "dc:creator";
    private static final String DC_XPath_relation = "dc:relation";
    private static final String DC_XPath_description = "dc:description";

    /**
     * Passed, together with dssId and saId, to the METS document factory on every export.
     */
    private final String operatorName;
    /**
     * Set by each exportDublinCoreToMETS call before the METS document is created, so it is null
     * until the first export.
     */
    private String saId;
    private final String dssId;

    /**
     * Temporary folder holding the unzipped archive; it stays null if unzipping fails, which makes
     * cleanUp do nothing.
     */
    private Path bagitPath;
    private Bag dublinCoreBag;
    private String iSILCode;
    /**
     * Maps payload file paths to their expected SHA-256 digests; it is empty when the bag has no
     * SHA-256 manifest, and then every file digest check fails as not found.
     */
    private Map<Path, String> fileToChecksumMap;
    /**
     * Passed to every BagIt verification call so that hidden files are left out of the
     * completeness, validity and payload checks.
     */
    private static final boolean ignoreHiddenFiles = true;
    /**
     * Used only to test whether a dc:date value is already in yyyyMMdd form; a failing check
     * triggers conversion from yyyy-MM-dd.
     */
    private final MetadataElementValidator dateValidator = new MetadataElementValidatorDateYYYYMMDD();


    /**
     * The steps run in order. The optional levels file is registered through a static setter, so
     * it affects every other user of LevelOfDescription. Then the zip is unzipped, the bag under
     * sip is read and verified, and the ISIL code and checksum map are extracted. Any failure
     * after the levels step deletes the temporary folder and is wrapped in InvalidBagitException,
     * so a partly built instance is never returned.
     */
    public Exporter(String dssId, Optional<String> levelsXmlPath, String operatorName, Path bagitZipPath)
            throws InvalidBagitException, LevelsNotFoundException {

        this.operatorName = operatorName;
        this.dssId = dssId;

        // An absent path keeps whatever levels configuration LevelOfDescription already holds.
        if (levelsXmlPath.isPresent()) {
            String levelsConfigPath = levelsXmlPath.get();
            if (!LevelOfDescription.isInitializationFileFound(levelsConfigPath)) {
                throw new LevelsNotFoundException(levelsConfigPath);
            } else {
                LevelOfDescription.setInitializationFilePath(levelsConfigPath);
            }
        }

        try {
            bagitPath = unzipBagitZip(bagitZipPath);
            Path bagitSIPPath = bagitPath.resolve(SIP_ROOT_DIR);
            dublinCoreBag = getDublinCoreSIPBag(bagitSIPPath);

            iSILCode = getISILCode(dublinCoreBag);
            fileToChecksumMap = getFileToChecksumMap(dublinCoreBag);
        } catch (Exception e) {
            cleanUp();
            throw new InvalidBagitException("invalid bagit - error at unzipping, validating or getting the isil code", e);
        }
    }


    /**
     * Deletes the whole unzipped archive including the bag, so it must run only after the last
     * export; a deletion failure is logged and not thrown.
     */
    public void cleanUp() {
        if (bagitPath != null) {
            try {
                FileUtils.deleteDirectory(bagitPath.toFile());
            } catch (IOException e) {
                Logger.error("Could not delete bagitSIPPath folder: " + bagitPath.toString(), e);
            }
        }
    }


    /**
     * Reads the dc.xml directly inside the bag's data folder and returns the text of the first
     * dc:identifier that starts with namespace, minus its first 10 characters. Because namespace
     * has 9 characters, one more character is dropped: an identifier of the form namespace:X
     * yields X. Throws InvalidBagitException if dc.xml is missing or no identifier qualifies.
     */
    private String getISILCode(Bag bag) throws DocumentException, InvalidBagitException {

        Logger.debug("Parsing for the ISIL code in the BagIt...");
        String iSILCode = null;
        Path dublinCoreSIPPath = bag.getRootDir();

        Path sourceRootPath = dublinCoreSIPPath.resolve(BAGIT_PAYLOAD_PATH);
        Path dcFilePath = sourceRootPath.resolve(DC_XML);

        if (Files.exists(dcFilePath)) {
            Document dcDocument = getDCdom4jDocument(dcFilePath);
            Element rootElement = dcDocument.getRootElement();

            List<String> identifierList = getValueList(rootElement, DC_XPath_identifier);
            if (!identifierList.isEmpty()) {
                iSILCode = identifierList.stream().filter(identifier -> identifier.startsWith(DC_XPath_identifier_NAMESPACE))
                        .map(identifier -> identifier.substring(10)).findFirst().orElse(null);
            }

            if (iSILCode == null) {
                throw new InvalidBagitException("getISILCode - cannot find an iSILCode for this bag");
            }
        } else {
            throw new InvalidBagitException("getISILCode - cannot find dc.xml");
        }

        return iSILCode;
    }


    /**
     * Returns the code found at construction; it is non-null on any constructed instance, because
     * the constructor fails when no code is found.
     */
    public String getISILCode() {
        return iSILCode;
    }


    /**
     * Each call overwrites saId and writes a SIP at metsSIPPath. The digest algorithm default is
     * static and is set before any node is built, so that the digests read back from PREMIS
     * objects use the same algorithm as the manifest used in validateMETSMessageDigest.
     */
    public void exportDublinCoreToMETS(String saID, Path metsSIPPath) throws ExportException {
        Logger.info("Starting export towards a Matterhorn METS SIP...");
        this.saId = saID;
        ch.bridalin.darc.premis.Object.setDefaultMessageDigestAlgorithm(FileChecksumCalculator.Algorithm.SHA256);
        Path dublinCoreSIPPath = dublinCoreBag.getRootDir();
        generateMetsSIP(dublinCoreSIPPath, metsSIPPath);
    }


    /**
     * Get the SIP content as a validated BagIt that contains the DublinCore metadata.
     * Foreach "folder": structure: [folder]/dc.xml and foreach "file": structure: [folder]/dc.xml and [folder]/[file]
     *
     * @param bagitSIPPath the root folder of the bag
     * @return the read and validated Bag
     */
    static Bag getDublinCoreSIPBag(Path bagitSIPPath) throws IOException,
            UnparsableVersionException,
            MaliciousPathException,
            InvalidBagMetadataException,
            UnsupportedAlgorithmException,
            InvalidBagitFileFormatException,
            MissingPayloadManifestException,
            MissingBagitFileException,
            MissingPayloadDirectoryException,
            FileNotInPayloadDirectoryException,
            InterruptedException,
            CorruptChecksumException,
            VerificationException {

        Logger.debug("Parsing BagIt: " + bagitSIPPath);
        BagReader reader = new BagReader();
        Bag bag = reader.read(bagitSIPPath);
        // Reading only parses the bag files; verification is the step that makes an incomplete or
        // corrupt bag fail here.
        validateBag(bag);
        return bag;
    }


    /**
     * Runs three checks in sequence, and each throws on the first problem it finds: completeness,
     * validity and payload verification. The verifiers are closed by try-with-resources, so their
     * resources are released even when a check throws.
     */
    private static void validateBag(Bag bag) throws
            IOException,
            MissingPayloadManifestException,
            MissingBagitFileException,
            MissingPayloadDirectoryException,
            FileNotInPayloadDirectoryException,
            InterruptedException,
            MaliciousPathException,
            UnsupportedAlgorithmException,
            InvalidBagitFileFormatException,
            CorruptChecksumException,
            VerificationException {

        Logger.debug("Validate BagIt, ignoring hidden files: " + ignoreHiddenFiles);
        try (BagVerifier bagVerifier = new BagVerifier()) {
            bagVerifier.isComplete(bag, ignoreHiddenFiles);
            bagVerifier.isValid(bag, ignoreHiddenFiles);
        }

        try (PayloadVerifier payloadVerifier = new PayloadVerifier()) {
            payloadVerifier.verifyPayload(bag, ignoreHiddenFiles);
        }
    }


    /**
     * Returns the bag read at construction; its root folder is where every export starts.
     */
    Bag getDublinCoreSIPBag() {
        return dublinCoreBag;
    }


    /**
     * Picks the first payload manifest whose algorithm is SHA-256 and returns its file-to-checksum
     * map. Manifests with any other algorithm are ignored, and when no SHA-256 manifest exists an
     * empty map is returned.
     */
    Map<Path, String> getFileToChecksumMap(Bag bag) {
        Set<Manifest> payLoadManifests = bag.getPayLoadManifests();
        Map<Path, String> fileToChecksumMap = new HashMap<>();

        Optional<Manifest> manifestSHA256 = payLoadManifests.stream()
                .filter(manifest -> manifest.getAlgorithm().equals(BAGIT_SUPPORTED_ALGORITHM))
                .findFirst();

        if (manifestSHA256.isPresent()) {
            fileToChecksumMap = manifestSHA256.get().getFileToChecksumMap();
        }

        return fileToChecksumMap;
    }


    /**
     * @param dublinCoreSIPPath root folder of the DublinCore bag
     * @param metsSIPPath       target path of the METS SIP
     */
    private void generateMetsSIP(Path dublinCoreSIPPath, Path metsSIPPath) throws ExportException {

        // Declared outside the try block so that the catch block can remove a partly written SIP.
        ch.bridalin.darc.mets.Document metsDocument = null;

        try {
            Path sourceRootPath = dublinCoreSIPPath.resolve(BAGIT_PAYLOAD_PATH);

            // The content of the root data folder decides the shape of the SIP: a folder tree, a
            // single file as the root node, or a root folder that carries metadata only.
            FolderContentType rootContentType = getFolderContentType(sourceRootPath);
            Path rootDCFilePath = sourceRootPath.resolve(DC_XML);

            Logger.debug("root dcFilePath: " + rootDCFilePath);

            // Folder tree case: the root node is named sip and export recurses from it; the root
            // dc.xml is applied inside export, not here.
            if (rootContentType == FolderContentType.OneOrMoreSubFolders) {
                metsDocument = ch.bridalin.darc.mets.Document.createNewWithRootFolderName(
                        metsSIPPath.toString(),
                        SIP_ROOT_DIR, saId, dssId, operatorName);

                NodeAbstract targetRootNode = metsDocument.getStructureMap().getRoot();
                export(sourceRootPath, targetRootNode);

            } else if (rootContentType == FolderContentType.OneFile) {
                // getFolderContentType has already guaranteed exactly one file besides dc.xml, so
                // index 0 is that file.
                List<Path> normalFiles;

                try (Stream<Path> pathStream = Files.list(sourceRootPath)) {
                    normalFiles = pathStream.filter(path -> !Files.isDirectory(path)).filter(path -> !path.getFileName().toString()
                            .equals(DC_XML)).collect(Collectors.toList());
                }

                Path singleFile = normalFiles.get(0);
                metsDocument = ch.bridalin.darc.mets.Document.createNewWithRoot(
                        metsSIPPath.toString(),
                        singleFile.toString(),
                        saId, dssId, operatorName);

                NodeAbstract targetRootNode = metsDocument.getStructureMap().getRoot();

                // 1. Level = "File"
                LevelOfDescription fileLevel = targetRootNode.getDocument().getLevels().get(LEVEL_NAME_FILE);
                targetRootNode.setLevel(fileLevel);
                // 2. name = "sip-" + file name
                String singleFileName = singleFile.getFileName().toString();
                targetRootNode.rename(SIP_ROOT_DIR + NAME_GLUE + singleFileName);
                // 3. messageDigest SHA256 ok?
                validateMETSMessageDigest(fileToChecksumMap, singleFile, targetRootNode);
                // 4. set meta data from dc.xml
                setMetadataFromDC(rootDCFilePath, targetRootNode);

            } else { // DCOnly
                // Metadata-only case: there is no payload file, so no digest check takes place and
                // only the root metadata is applied.
                metsDocument = ch.bridalin.darc.mets.Document.createNewWithRootFolderName(
                        metsSIPPath.toString(),
                        SIP_ROOT_DIR, saId, dssId, operatorName);

                NodeAbstract targetRootNode = metsDocument.getStructureMap().getRoot();
                setMetadataFromDC(rootDCFilePath, targetRootNode);
            }

            // This order stores the document before its working copy is removed and its lock is
            // released.
            metsDocument.saveWithoutBackup();
            metsDocument.cleanupWorkingCopy();
            metsDocument.unlockIfNecessary();

        } catch (Exception e) {
            // On any failure both the working copy and the whole folder containing the METS file
            // are removed. Each step logs its own error so the second still runs, and the original
            // exception is then rethrown wrapped in ExportException.
            if (metsDocument != null) {
                try {
                    metsDocument.cleanupWorkingCopy();
                } catch (IOException | FileUtilExceptionListException e1) {
                    Logger.warn(e1);
                }
                try {
                    FileUtils.deleteDirectory(new File(metsDocument.getFilePath()).getParentFile());
                } catch (IOException e2) {
                    Logger.warn(e2);
                }
            }
            throw new ExportException("generateMetsSIP failed", e);
        }
        Logger.info("Mets SIP was created at: " + metsDocument.getFilePath());
    }


    /**
     * Recursively mirrors one source folder into the given node. Subfolders become child folder
     * nodes; a folder holding one file is replaced in its parent by a file node; a folder with
     * only dc.xml keeps its folder node and gets metadata. The casts to NodeFolder require
     * nodeAbstract, and in the one-file case its parent, to be folder nodes.
     */
    private void export(Path sourcePath, NodeAbstract nodeAbstract) throws IOException,
            InvalidBagitException,
            FileAlreadyExistsException,
            FileOperationNotAllowedException,
            FolderNameIsEmptyException,
            FileUtilExceptionListException,
            IllegalArgumentException,
            IllegalAccessException,
            InvocationTargetException,
            MessageDigestException,
            InvalidDublinCoreSIPException {

        FolderContentType contentType = getFolderContentType(sourcePath);

        if (contentType == FolderContentType.OneOrMoreSubFolders) {
            // Metadata is set before any child is created, so invalid metadata here stops the walk
            // before any child node exists.
            setMetadataFromDC(sourcePath.resolve(DC_XML), nodeAbstract);
            try (Stream<Path> pathStream = Files.list(sourcePath)) {
                List<Path> subfolders;
                // Sorting by file name gives a stable child order, for example a, b, c, regardless
                // of the order the file system lists them in; dc.xml is a file and is excluded by
                // the directory filter.
                subfolders = pathStream.filter(entry -> Files.isDirectory(entry))
                        .sorted(Comparator.comparing(path -> path.getFileName().toString()))
                        .collect(Collectors.toList());

                for (Path subfolder : subfolders) {
                    NodeAbstract childNode = ((NodeFolder) nodeAbstract).createNewFolder(subfolder.getFileName().toString());
                    export(subfolder, childNode);
                }
            }
        } else if (contentType == FolderContentType.OneFile) {
            try (Stream<Path> pathStream = Files.list(sourcePath)) {
                List<Path> normalFiles;
                normalFiles = pathStream.filter(path -> !Files.isDirectory(path))
                        .filter(path -> !path.getFileName().toString().equals(DC_XML)).collect(Collectors.toList());

                // Replace this NodeAbstract by the file.
                Path singleFileChild = normalFiles.get(0);
                // The parent is taken before the folder node is deleted, because the file node is
                // inserted into that parent.
                NodeAbstract parent = nodeAbstract.getParent();

                // The file node is named after the folder name, a hyphen and the file name: a
                // folder letters holding scan.tif gives letters-scan.tif.
                String parentName = sourcePath.getFileName().toString();
                String childName = singleFileChild.getFileName().toString();

                // The folder node is removed first, so the parent ends up with the file node in
                // its place instead of both.
                nodeAbstract.delete();
                NodeAbstract newChildNode = ((NodeFolder) parent).insertFileOrFolder(singleFileChild.toString());
                // The digest is checked straight after insertion, so a mismatch aborts the export
                // before the node is renamed or given metadata.
                validateMETSMessageDigest(fileToChecksumMap, singleFileChild, newChildNode);

                newChildNode.rename(parentName + NAME_GLUE + childName);
                LevelOfDescription fileLevel = nodeAbstract.getDocument().getLevels().get(LEVEL_NAME_FILE);
                newChildNode.setLevel(fileLevel);

                // Metadata comes from the folder's dc.xml, which describes the single file.
                setMetadataFromDC(sourcePath.resolve(DC_XML), newChildNode);
            }
        } else { // DCOnly
            setMetadataFromDC(sourcePath.resolve(DC_XML), nodeAbstract);
        }
    }


    /**
     * Returns a predicate that accepts a path only when java.io.File does not report it as hidden;
     * what counts as hidden depends on the platform, such as a leading dot on Unix systems.
     */
    Predicate<Path> filterOutHiddenFiles() {
        return new Predicate<Path>() {
            @Override
            public boolean test(Path path) {
                boolean isHidden = path.toFile().isHidden();
                if (isHidden) {
                    return false;
                }
                return true;
            }
        };
    }


    /**
     * Classification of a payload folder by what sits beside its dc.xml; getFolderContentType
     * produces it.
     */
    enum FolderContentType {OneOrMoreSubFolders, OneFile, DCOnly}


    /**
     * Does this folder contain, besides its dc.xml, one or more sub folders, a single file or nothing?
     *
     * @param folderPath the folder to examine
     * @return the kind of content of the given folder
     */
    static FolderContentType getFolderContentType(Path folderPath) throws
            IOException,
            InvalidBagitException, InvalidDublinCoreSIPException {
        // The folder must exist, be a directory and be readable; otherwise an IOException is
        // thrown.
        if (!Files.exists(folderPath) || !Files.isDirectory(folderPath) || !Files.isReadable(folderPath)) {
            throw new IOException("Invalid folder path : " + folderPath.toString());
        }

        Path dcPath = folderPath.resolve(DC_XML);
        // A missing dc.xml is reported as an invalid Dublin Core SIP, while a dc.xml that is a
        // folder or cannot be read is reported as an invalid bag.
        if (!Files.exists(dcPath)) {
            throw new InvalidDublinCoreSIPException("Missing : " + dcPath.toString());
        }
        if (Files.isDirectory(dcPath)) {
            throw new InvalidBagitException("Should be file instead of folder : " + dcPath.toString());
        }
        if (!Files.isReadable(dcPath)) {
            throw new InvalidBagitException("Invalid access to: " + dcPath.toString());
        }

        List<Path> subfolders;
        // The folder is listed twice, once for subfolders and once for files other than dc.xml;
        // each stream is closed by try-with-resources.
        try (Stream<Path> pathStream = Files.list(folderPath)) {
            subfolders = pathStream.filter(entry -> Files.isDirectory(entry)).collect(Collectors.toList());
        }

        List<Path> normalFiles;
        try (Stream<Path> pathStream = Files.list(folderPath)) {
            normalFiles = pathStream
                    .filter(path -> !Files.isDirectory(path))
                    .filter(path -> !path.getFileName().toString().equals(DC_XML))
                    .collect(Collectors.toList());
        }

        // Decision table: nothing besides dc.xml gives DCOnly; subfolders together with files
        // fail; subfolders alone give OneOrMoreSubFolders; two or more files fail; exactly one
        // file gives OneFile. For example dc.xml with a.pdf and b.pdf is rejected, while dc.xml
        // with a.pdf alone is OneFile.
        if (subfolders.isEmpty() && normalFiles.isEmpty()) { // only dc.xml
            return FolderContentType.DCOnly;
        } else if (!subfolders.isEmpty() && !normalFiles.isEmpty()) { // both subfolders and normal files
            throw new InvalidBagitException("dc.xml should have either one file sibling either one or more folder sibblings");
        } else if (!subfolders.isEmpty()) { // subfolders
            return FolderContentType.OneOrMoreSubFolders;
        } else if (normalFiles.size() > 1) { // multiple normal files
            throw new InvalidBagitException("dc.xml should have at most one file sibling");
        }
        return FolderContentType.OneFile;
    }


    /**
     * Compare the PREMIS messageDigest to the ChecksumManifest
     *
     * @param fileToChecksumMap dataType HashMap<Path, String> from BagIt-Java
     * @param filePath          the filePath of the corresponding Bag
     * @param fileNode          of the actual imported node
     */
    private void validateMETSMessageDigest(Map<Path, String> fileToChecksumMap, Path filePath, NodeAbstract fileNode) throws MessageDigestException {

        boolean checked = false;

        // The last PREMIS object in the node's digiprov section supplies the digest that is
        // compared with the manifest.
        ch.bridalin.darc.premis.Object premisObject = fileNode.getDocument().getAMDSection()
                .getDigiprov(fileNode.getAdmId())
                .getLastObject();

        // Keys are matched with Path.equals, so the listed path and the manifest key must have the
        // same form; a relative or differently written path to the same file finds nothing.
        Optional<Path> pathKey = fileToChecksumMap.keySet()
                .stream()
                .filter(path -> path.equals(filePath))
                .findFirst();

        if (pathKey.isPresent()) {
            String expectedDigest = fileToChecksumMap.get(pathKey.get());
            String actualDigest = premisObject.getMessageDigest();

            // The comparison is exact, so letter case in the PREMIS digest and the manifest digest
            // must agree.
            if (!actualDigest.equals(expectedDigest)) {
                String s = "messageDigest not ok for filePath: '" + filePath + "', expected: " + expectedDigest + " , actual: " + actualDigest;
                MessageDigestException e = new MessageDigestException(s);
                Logger.error(e);
                throw e;
            } else {
                checked = true;
            }
        }

        // Reached with checked still false only when the path is absent from the map, since a
        // mismatch has already thrown.
        if (!checked) {
            String s = "messageDigest not found for filePath: " + filePath;
            MessageDigestException e = new MessageDigestException(s);
            Logger.error(e.getMessage(), e);
            throw e;
        }
    }


    /**
     * Parses the given dc.xml and copies its values onto metsNode. The single dc:title becomes the
     * unit title, and each other Dublin Core element, when present, is passed as a list to the
     * matching setter of the node's EAD component; absent elements cause no setter call. Every
     * failure, including a missing or repeated title, is logged and rethrown as
     * InvalidDublinCoreSIPException naming the file.
     */
    private void setMetadataFromDC(Path dcPath, NodeAbstract metsNode) throws InvalidDublinCoreSIPException {

        try {
            Logger.debug("setMetadataFromDC - dcPath: " + dcPath + " - metsNode.getLabel(): " + metsNode.getLabel());

            Document dcDocument = getDCdom4jDocument(dcPath);
            Element rootElement = dcDocument.getRootElement();

            // Repeated titles are rejected first, because selectSingleNode would otherwise take
            // the first one without notice.
            if (rootElement.selectNodes(DC_XPath_title).size() > 1) {
                throw new InvalidBagitException("dc:title must only appear once!");
            }
            // Title
            Node titleNode = rootElement.selectSingleNode(DC_XPath_title);
            if (titleNode == null) {
                throw new InvalidBagitException("dc:title not found");
            }
            String title = titleNode.getText();
            metsNode.setUnitTitle(title);

            // All fields after the title are written to this component.
            C cNode = metsNode.getMyDMDSectionWithEAD().getC();

            // Format
            List<String> formatList = getValueList(rootElement, DC_XPath_format);
            if (!formatList.isEmpty()) {
                cNode.setFormat(formatList);
            }

            // Date
            // dc.xml date attribute may be "yyyy-MM-dd". METS date attribute must be "yyyyMMdd".
            List<String> dateList = getValueList(rootElement, DC_XPath_date);
            // Each date is kept if it is already yyyyMMdd; otherwise it is converted from
            // yyyy-MM-dd. A value matching neither form is passed on unchanged, because
            // convertDateFormat returns its input on failure.
            List<String> validatedDateList = new ArrayList<>();
            for (String date : dateList) {
                try {
                    dateValidator.check(date, null, null);
                    validatedDateList.add(date);
                } catch (Exception e) {
                    String convertedDate = convertDateFormat(date, "yyyy-MM-dd", "yyyyMMdd");
                    validatedDateList.add(convertedDate);
                }
            }
            if (!validatedDateList.isEmpty()) {
                cNode.setDate(validatedDateList);
            }

            // Identifier
            List<String> identifierList = getValueList(rootElement, DC_XPath_identifier);
            // All identifiers, including the namespace one used for the ISIL code, become
            // reference codes.
            if (!identifierList.isEmpty()) {
                cNode.setRefCode(identifierList);
            }

            // Rights / accessPolicy
            List<String> accessPolicyList = getValueList(rootElement, DC_XPath_rights);
            if (!accessPolicyList.isEmpty()) {
                cNode.setAccessPolicy(accessPolicyList);
            }

            // Source / accessNr
            List<String> accessNrList = getValueList(rootElement, DC_XPath_source);
            if (!accessNrList.isEmpty()) {
                cNode.setAccessNr(accessNrList);
            }

            // Type / objectType
            List<String> typeList = getValueList(rootElement, DC_XPath_type);
            if (!typeList.isEmpty()) {
                cNode.setObjectType(typeList);
            }

            // Coverage / geoName
            List<String> coverageList = getValueList(rootElement, DC_XPath_coverage);
            if (!coverageList.isEmpty()) {
                cNode.setGeogName(coverageList);
            }

            // Publisher
            List<String> publisherList = getValueList(rootElement, DC_XPath_publisher);
            if (!publisherList.isEmpty()) {
                cNode.setPublisher(publisherList);
            }

            // Contributor / involved
            List<String> contributorList = getValueList(rootElement, DC_XPath_contributor);
            if (!contributorList.isEmpty()) {
                cNode.setInvolved(contributorList);
            }

            // Subject / subjectGeneral
            List<String> subjectList = getValueList(rootElement, DC_XPath_subject);
            if (!subjectList.isEmpty()) {
                cNode.setSubjectGeneral(subjectList);
            }

            // Language
            List<String> languageList = getValueList(rootElement, DC_XPath_language);
            if (!languageList.isEmpty()) {
                cNode.setLanguage(languageList);
            }

            // Creator / origination
            List<String> creatorList = getValueList(rootElement, DC_XPath_creator);
            if (!creatorList.isEmpty()) {
                cNode.setOrigination(creatorList);
            }

            // Relation / relatedMaterial
            List<String> relationList = getValueList(rootElement, DC_XPath_relation);
            if (!relationList.isEmpty()) {
                cNode.setRelatedMaterial(relationList);
            }

            // Description / scopeContent
            List<String> descriptionList = getValueList(rootElement, DC_XPath_description);
            if (!descriptionList.isEmpty()) {
                cNode.setScopeContent(descriptionList);
            }

        } catch (Exception e) {
            Logger.error("setMetadataFromDC failed: ", e);
            throw new InvalidDublinCoreSIPException("setMetadataFromDC failed for " + dcPath, e);
        }
    }


    /**
     * Parses dateString with sourceFormat and formats the result with targetFormat; yyyy-MM-dd to
     * yyyyMMdd, for instance, drops the two hyphens. On any parse or format failure it logs a
     * warning and returns the input unchanged instead of throwing.
     */
    static String convertDateFormat(String dateString, String sourceFormat, String targetFormat) {
        try {
            Date date = DateFormatter.parse(dateString, sourceFormat);
            DateFormat defaultDateFormat = new SimpleDateFormat(targetFormat);
            return defaultDateFormat.format(date);
        } catch (Exception e) {
            Logger.warn("convertDateFormat failed: " + dateString + " sourceFormat: " + sourceFormat + " targetFormat: " + targetFormat);
        }
        return dateString;
    }


    /**
     * Returns the text of every child matching dc_xpath, in the order selectNodes returns them; an
     * empty list means no match, and callers then skip the field.
     */
    private List<String> getValueList(Element rootElement, String dc_xpath) {
        final List<Node> nodeList = rootElement.selectNodes(dc_xpath);
        List<String> valueList = new ArrayList<>();
        for (Node domNode : nodeList) {
            valueList.add(domNode.getText());
        }
        return valueList;
    }


    /**
     * A new SAXReader is created per call; if a feature cannot be set, the warning is logged and
     * the file is still parsed with the reader's remaining settings.
     */
    Document getDCdom4jDocument(Path dcPath) throws DocumentException {
        SAXReader reader = new SAXReader();
        try {
            // do not resolve external entities or DTDs of the imported dc.xml
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            Logger.warn("Could not disable external entities: " + e.getMessage());
        }
        return reader.read(dcPath.toFile());
    }


    /**
     * Creates a uniquely named folder with the bagit prefix under the application temp folder and
     * unzips into it. The caller receives the folder and owns its deletion; if unzipping fails the
     * folder is deleted here before rethrowing, because the caller never learns its path.
     */
    private Path unzipBagitZip(Path zipPath) throws IOException {

        Logger.debug("Unzipping '" + zipPath);
        Path tempFolderPath = Files.createTempDirectory(Paths.get(FileUtil.getTempFolder()), TMP_DIR_PREFIX);
        try {
            Zipper.unzip(zipPath.toAbsolutePath().toString(), tempFolderPath.toString());
        } catch (IOException e) {
            FileUtils.deleteDirectory(tempFolderPath.toFile());
            throw e;
        }

        return tempFolderPath;
    }

}
