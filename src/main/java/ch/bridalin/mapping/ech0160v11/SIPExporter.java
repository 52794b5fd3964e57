/*
 * Converts a zipped eCH-0160 SIP into a METS SIP. exportECH0160ToMETS unzips the archive to a
 * temporary folder, unmarshals header/metadata.xml into a PaketSIP and indexes the files under the
 * content folder by id. It then walks the Ablieferung tree (GEVER or Files variant) to build
 * folder and file nodes in a new METS document, copying metadata by reflection as the
 * MappingAdapter configures and checking each file's checksum. Per-run state (paths, document,
 * levels, id maps) lives in instance fields, so the private steps rely on that call order. With
 * ignoreEmptyElement set, the ids of elements that hold a file are gathered first, so empty
 * branches get no folder.
 */
package ch.bridalin.mapping.ech0160v11;

import bsh.EvalError;

import ch.admin.bar.arelda.v4.AblieferungFilesSIP;
import ch.admin.bar.arelda.v4.AblieferungGeverSIP;
import ch.admin.bar.arelda.v4.AblieferungSIP;
import ch.admin.bar.arelda.v4.DateiSIP;
import ch.admin.bar.arelda.v4.DokumentFilesSIP;
import ch.admin.bar.arelda.v4.DokumentGeverSIP;
import ch.admin.bar.arelda.v4.DossierFilesSIP;
import ch.admin.bar.arelda.v4.DossierGeverSIP;
import ch.admin.bar.arelda.v4.EigenschaftDatei;
import ch.admin.bar.arelda.v4.HistorischerZeitpunkt;
import ch.admin.bar.arelda.v4.HistorischerZeitraum;
import ch.admin.bar.arelda.v4.OrdnerSIP;
import ch.admin.bar.arelda.v4.OrdnungssystemFilesSIP;
import ch.admin.bar.arelda.v4.OrdnungssystemGeverSIP;
import ch.admin.bar.arelda.v4.OrdnungssystempositionFilesSIP;
import ch.admin.bar.arelda.v4.OrdnungssystempositionGeverSIP;
import ch.admin.bar.arelda.v4.PaketSIP;
import ch.admin.bar.arelda.v4.PaketTyp;
import ch.admin.bar.arelda.v4.ProvenienzFilesSIP;
import ch.admin.bar.arelda.v4.ProvenienzGeverSIP;
import ch.admin.bar.arelda.v4.Pruefalgorithmus;
import ch.admin.bar.arelda.v4.ZusatzDaten;
import ch.bridalin.darc.exceptions.FileAlreadyExistsException;
import ch.bridalin.darc.exceptions.FileOperationNotAllowedException;
import ch.bridalin.darc.exceptions.FolderNameIsEmptyException;
import ch.bridalin.darc.exceptions.LevelMetadataElementIsReadOnly;
import ch.bridalin.darc.exceptions.MetadataElementAllowedValuesException;
import ch.bridalin.darc.exceptions.MetadataElementCantAddException;
import ch.bridalin.darc.exceptions.MetadataElementIsNotAllowedException;
import ch.bridalin.darc.exceptions.MetadataElementIsNotDefinedException;
import ch.bridalin.darc.exceptions.MetadataElementSetterPostActionException;
import ch.bridalin.darc.exceptions.MetadataElementValidatorException;
import ch.bridalin.darc.mdconfig.LevelOfDescription;
import ch.bridalin.darc.mdconfig.LevelOfDescriptionSet;
import ch.bridalin.darc.mets.Document;
import ch.bridalin.darc.mets.structmap.NodeAbstract;
import ch.bridalin.darc.mets.structmap.NodeFile;
import ch.bridalin.darc.mets.structmap.NodeFolder;
import ch.bridalin.mapping.ech0160v11.MappingAdapter.ECH_LEVELS;
import ch.bridalin.tools.file.FileChecksumCalculator;
import ch.bridalin.tools.file.FileChecksumCalculator.Algorithm;
import ch.bridalin.tools.file.FileUtil;
import ch.bridalin.tools.file.Zipper;
import ch.bridalin.tools.file.exception.FileUtilExceptionListException;
import ch.bridalin.tools.id.UniqueID;
import ch.bridalin.tools.out.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * reads in eCH-0160-SIPs and export it as Mets-SIP
 *
 */
public class SIPExporter {

    /**
     * Separates a name from its value when ZusatzDaten or EigenschaftDatei pairs are flattened
     * into one metadata string, e.g. name "Typ" and value "Brief" become "Typ: Brief".
     */
    private static final String VALUE_DELIMITER = ": ";

    /**
     * Package name from which JAXBContext.newInstance loads the generated classes used to
     * unmarshal metadata.xml.
     */
    private static final String CONTEXT_PATH_BAR_ARELDA = "ch.admin.bar.arelda.v4"; // using JAXB object generated from
                                                                                    // xsd at v4
    private static final String TMP_DIR_PREFIX = "ech0160v11";
    /**
     * metadata.xml is expected inside the header folder, and the SIP root is taken as that
     * folder's parent; only a top-level folder named content is scanned for files.
     */
    private static final String HEADER_FOLDER = "header";
    private static final String CONTENT_FOLDER = "content";
    private static final String METADATA_FILE_NAME = "metadata.xml";
    /**
     * Fixed folder names for the Ablieferung, Provenienz and Ordnungssystem entities, which
     * exportEntity names directly instead of deriving a name from a number or id.
     */
    static final String LABEL_ABLIEFERUNG = "Ablieferung";
    static final String LABEL_PROVENIENZ = "Provenienz";
    static final String LABEL_ORDNUNGSSYSTEM = "Ordnungssystem";
    /**
     * Token that must appear in the metadataXML include setting for header/metadata.xml itself to
     * be added to the METS SIP as a file.
     */
    static final String INCLUDE_METADATA_FILE = "file";

    /**
     * Matterhorn field name that is routed to setUnitTitle instead of the dynamic metadata
     * setters.
     */
    private static final String UNIT_TITLE = "unitTitle";

    /**
     * Translates the checksum algorithm named on each DateiSIP into the calculator's algorithm, so
     * the digest made for a METS file uses the same algorithm as the expected checksum; an
     * algorithm outside these four entries maps to null.
     */
    private static Map<Pruefalgorithmus, Algorithm> algorithmMap;

    static {
        algorithmMap = new HashMap<Pruefalgorithmus, FileChecksumCalculator.Algorithm>();
        algorithmMap.put(Pruefalgorithmus.MD_5, Algorithm.MD5);
        algorithmMap.put(Pruefalgorithmus.SHA_1, Algorithm.SHA1);
        algorithmMap.put(Pruefalgorithmus.SHA_256, Algorithm.SHA256);
        algorithmMap.put(Pruefalgorithmus.SHA_512, Algorithm.SHA512);

    }

    /**
     * Set before unzipping starts, so cleanUp can remove the folder even when extraction or the
     * checks after it fail.
     */
    private Path tempFolderPath;// keep track of temporary folder for cleanUp
    /**
     * Lies inside tempFolderPath and is also the base that every exported content file path must
     * stay within.
     */
    private Path sourceSIPPath;// path to the unzipped eCH-0160 SIP
    /**
     * The METS document under construction; it is kept in a field so cleanupAtExceptionHandling
     * and the finally block in generateMetsSIP can reach it after a failure.
     */
    private Document metsDocument;
    /**
     * Levels of the METS template, read from metsDocument; every level lookup by Matterhorn name
     * during the export goes through this set.
     */
    private LevelOfDescriptionSet metsLevels;
    private PaketSIP packageSIP;
    /**
     * Keyed by DateiSIP id, filled before the tree walk and read by exportDatei to find the
     * unzipped file for each file reference.
     */
    private Map<String, ContentFile> idToContentFileMap;// all content files that belong to the original SIP
    /**
     * Holds one list per file reference: the file id first, then the ids of every enclosing
     * element, appended as the recursion unwinds.
     */
    private List<List<String>> listOfListOfIds = new ArrayList<>();// to check which folders can be exported or not
    /**
     * Union of all ids in listOfListOfIds; isNotEmptyElement and isLevelEligibleForExport consult
     * it only while ignoreEmptyElement is set.
     */
    private Set<String> notEmptyElementsIds = new HashSet<>();// filled if ignoreEmptyElement is set

    /**
     * Passed unchanged to Document.createNewWithRootFolderName for each METS SIP created.
     */
    private final String operatorName;
    private MappingAdapter mappingAdapter;// the mapping configuration
    /**
     * Read once from the adapter in the constructor; an eCH level without an entry here gets no
     * folder of its own, and its children attach to the nearest exported ancestor.
     */
    private Map<ECH_LEVELS, LevelType> mappedLevels;

    /**
     * The levels path is set on LevelOfDescription statically, so it applies beyond this instance;
     * a path that cannot be found aborts construction with LevelsNotFoundException.
     */
    public SIPExporter(String operatorName, MappingAdapter mappingAdapter, String levelsConfigPath) throws LevelsNotFoundException {
        this.operatorName = operatorName;
        this.mappingAdapter = mappingAdapter;
        this.mappedLevels = mappingAdapter.getMappedLevels();

        if (LevelOfDescription.isInitializationFileFound(levelsConfigPath)) {
            LevelOfDescription.setInitializationFilePath(levelsConfigPath);
        } else {
            throw new LevelsNotFoundException(levelsConfigPath);
        }
    }

    /**
     * Main Convert eCH0160 SIP (Zip-file) into a Mets Document
     * 
     * @param eCH0160SipPath : the eCH-0160 SIP
     * @param targetPath
     * @throws InvalidMappingException
     * @throws IOException
     * @throws InvalidSIPException
     * @throws ExportException
     * @throws UnhandledEchValueTypeException
     * @throws IncompatibleMappingAndLevelsException
     * @throws FileAlreadyExistsException
     */
    public Path exportECH0160ToMETS(Path eCH0160SipPath, Path targetPath) throws InvalidMappingException, IOException, InvalidSIPException, ExportException, IncompatibleMappingAndLevelsException, FileAlreadyExistsException, UnhandledEchValueTypeException {

        // Runs the conversion in a fixed order: unzip, parse metadata.xml, index the content
        // files, then build the METS SIP, each step reading fields the previous one set. The
        // finally block deletes the temporary unzip folder whether the export succeeds or throws.
        try {
            sourceSIPPath = unzip(eCH0160SipPath);

            // The output is named after the input archive, e.g. "delivery_7.zip" yields
            // "delivery_7", which becomes the METS root folder name and the base of the output
            // file name.
            String sipNameWithoutExtension = FileUtil.asFileNameWithoutExtension(eCH0160SipPath.toFile());
            packageSIP = unmarshallPackageSIP(sourceSIPPath);

            // The index must exist before generateMetsSIP runs, because exportDatei looks up every
            // referenced file in it.
            idToContentFileMap = getContentFiles(packageSIP, sourceSIPPath);

            return generateMetsSIP(packageSIP, sourceSIPPath, sipNameWithoutExtension, targetPath);
        } finally {
            cleanUp();
        }

    }

    /**
     * Return content files based on xml correspondance
     * 
     * @param packageSIP
     * @param parentPath
     * @return
     */
    Map<String, ContentFile> getContentFiles(PaketSIP packageSIP, Path parentPath) {
        Map<String, ContentFile> collectorMap = new HashMap<String, ContentFile>();

        List<OrdnerSIP> ordnerList = packageSIP.getInhaltsverzeichnis().getOrdner();

        List<OrdnerSIP> contentFolderList = ordnerList.stream().filter(ordner -> ordner.getName().equals(CONTENT_FOLDER)).collect(Collectors.toList());

        // Only when exactly one top-level folder is named content is anything indexed; with none,
        // or with several, the returned map is empty and later file lookups find nothing.
        if (contentFolderList.size() == 1) {
            getAllContentFilesRecursive(contentFolderList.get(0), parentPath.resolve(contentFolderList.get(0).getName()), collectorMap);
        }
        return collectorMap;

    }

    /**
     * collects the content files of a folder and its subfolders
     * 
     * @param ordnerSIP
     * @param parentPath
     * @param collectorMap
     */
    private void getAllContentFilesRecursive(OrdnerSIP ordnerSIP, Path parentPath, Map<String, ContentFile> collectorMap) {
        List<DateiSIP> dateiList = ordnerSIP.getDatei();
        // Collectors.toMap throws IllegalStateException if two files in the same folder share an
        // id; an id repeated across folders is overwritten by putAll, so the entry put last wins.
        Map<String, ContentFile> contentFileMap = dateiList.stream()
                .collect(Collectors.toMap((datei -> datei.getId()), datei -> new ContentFile(datei, parentPath)));
        collectorMap.putAll(contentFileMap);
        // process recursively
        List<OrdnerSIP> ordnerList = ordnerSIP.getOrdner();
        // Subfolders are visited depth first with their name appended to the path, so each
        // ContentFile path mirrors the folder tree, e.g. root/content/sub/a.pdf.
        for (OrdnerSIP ordner : ordnerList) {
            getAllContentFilesRecursive(ordner, parentPath.resolve(ordner.getName()), collectorMap);
        }

    }

    /**
     * Builds the METS SIP at targetPath from the parsed package. The document is created first,
     * its template levels are checked against the mapping, then the metadata tree and optionally
     * metadata.xml are exported and the document is saved. On failure the partial output is
     * removed; IncompatibleMappingAndLevelsException, FileAlreadyExistsException and
     * UnhandledEchValueTypeException are rethrown unchanged, and every other exception is wrapped
     * in ExportException.
     */
    private Path generateMetsSIP(PaketSIP packageSIP, Path eCH0160SipPath, String sipNameWithoutExtension, Path targetPath)
            throws ExportException, IncompatibleMappingAndLevelsException, UnhandledEchValueTypeException, FileAlreadyExistsException {
        // create target sip
        try {

            String sipName = sipNameWithoutExtension;
            // When the output stays unzipped the target is a folder named sipNameWithoutExtension,
            // otherwise a zip file, e.g. "delivery_7" becomes "delivery_7.zip".
            if (!mappingAdapter.isOutputSIPUnzipped()) {
                sipName += ".zip";
                // ensure we create a new zip (mets sip) instead of unzipping the sip

            }
            Path metsSIPPath = targetPath.resolve(sipName);
            // An existing target is not overwritten; the check runs before the METS document is
            // created.
            if (metsSIPPath.toFile().exists()) {
                throw new FileAlreadyExistsException(sipName, metsSIPPath.getParent().toString());
            }
            Logger.debug("metsSIPPath: " + metsSIPPath);
            // The SA and DSS ids come from the mapping configuration, and the operator name comes
            // from the constructor.
            metsDocument = Document.createNewWithRootFolderName(metsSIPPath.toString(), sipNameWithoutExtension, mappingAdapter.getSaId(),
                    mappingAdapter.getDssId(), operatorName);

            NodeAbstract targetRootNode = metsDocument.getStructureMap().getRoot();

            // metsLevels must be set before any export step, since every level lookup below reads
            // it.
            metsLevels = metsDocument.getLevels();
            // METS template has only _at least_ the level we expect
            validateMappingAgainstMetsLevels(metsLevels, mappingAdapter);

            // root node is per default a folder node
            exportMetadata(packageSIP, (NodeFolder) targetRootNode);

            // export metadataFile if needed
            exportMetadataFile(eCH0160SipPath, (NodeFolder) targetRootNode);

            // Saving writes the METS SIP to metsSIPPath; the working copy is removed only
            // afterwards.
            metsDocument.saveWithoutBackup();
            metsDocument.cleanupWorkingCopy();

            return metsSIPPath;

        } catch (IncompatibleMappingAndLevelsException | FileAlreadyExistsException | UnhandledEchValueTypeException ex) {
            // Removes the half-built output before rethrowing, so a failed run does not leave a
            // partial SIP behind.
            cleanupAtExceptionHandling();
            throw ex;
        } catch (Exception e) {
            // Any other failure, including reflection and metadata errors, is wrapped together
            // with its cause in ExportException.
            cleanupAtExceptionHandling();
            throw new ExportException("generateMetsSIP failed", e);
        } finally {
            // Runs on success and failure alike; metsDocument may be null if creating the document
            // failed, hence the check.
            if (metsDocument != null) {
                metsDocument.unlockIfNecessary();
            }
        }
    }

    /**
     * Best-effort removal after a failed export: the METS working copy is cleaned, then the
     * directory containing the document's file path is deleted. Each step logs its IOException as
     * a warning instead of throwing, so the original exception is the one that reaches the caller.
     */
    private void cleanupAtExceptionHandling() {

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

    }

    /**
     * 
     * @param metsLevels_
     * @param mappingAdapter_
     * @throws IncompatibleMappingAndLevelsException
     */
    void validateMappingAgainstMetsLevels(LevelOfDescriptionSet metsLevels_, MappingAdapter mappingAdapter_) throws IncompatibleMappingAndLevelsException {
        // Collects the level names of the METS template and the Matterhorn level name that each
        // mapped eCH level points to.
        List<String> allMetsLevels_ = metsLevels_.getAll().stream().map(level -> level.getName()).collect(Collectors.toList());

        List<String> mappedLevels = mappingAdapter_.getMappedLevels().values().stream().map(levelType -> levelType.getMatterhorn())
                .collect(Collectors.toList());

        // Passes only if every mapped Matterhorn level is a template level, e.g. mapped {Serie,
        // Dossier} against template {Serie, Dossier, Dokument} passes, while a mapped "Fonds"
        // missing from the template fails; extra template levels are allowed.
        if (!allMetsLevels_.containsAll(mappedLevels)) {
            Logger.error("mapping and levels are not compatible");
            throw new IncompatibleMappingAndLevelsException("mapping and levels are not compatible: mappedLevels should be a subset of allMetsLevels");
        }
    }

    /**
     * export metadata.xml as a file if configured
     * 
     * @param eCH0160SipPath
     * @param parentNode
     * @throws FolderNameIsEmptyException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws FileUtilExceptionListException
     * @throws IOException
     * @throws FileOperationNotAllowedException
     * @throws FileAlreadyExistsException
     * @throws FileNotFoundException
     */
    private void exportMetadataFile(Path eCH0160SipPath, NodeFolder parentNode)
            throws FileNotFoundException, IOException, FileAlreadyExistsException, FileOperationNotAllowedException, FileUtilExceptionListException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, FolderNameIsEmptyException {

        // Without the "file" token in the include setting, metadata.xml is not exported as a file;
        // when present, it is inserted directly under the METS root folder.
        if (mappingAdapter.getMetadataXML().getInclude().contains(INCLUDE_METADATA_FILE)) {
            Path metadataPath = eCH0160SipPath.resolve(HEADER_FOLDER).resolve(METADATA_FILE_NAME);
            NodeAbstract fileNode = parentNode.insertFileOrFolder(metadataPath.toString(), true);

            if (mappingAdapter.getMetadataXML().getTitle() != null) {
                fileNode.setUnitTitle(mappingAdapter.getMetadataXML().getTitle());
            }

            String configuredLevel = mappingAdapter.getMetadataXML().getLevel();

            // A configured level name is looked up in metsLevels; without one the file gets the
            // template's undefined level.
            if (configuredLevel != null) {// use configured level if exists
                fileNode.setLevel(metsLevels.get(configuredLevel));
            } else {// use undefined as level if level is missing
                fileNode.setLevel(metsLevels.getUndefined());
            }

        }
    }

    /**
     * Exports the Ablieferung tree below the METS root. The non-empty ids must be computed before
     * exportFromRoot, because every eligibility check during the walk reads notEmptyElementsIds;
     * with ignoreEmptyElement off, that set is never consulted.
     */
    private void exportMetadata(PaketSIP packageSIP, NodeFolder targetRootNode) throws FileAlreadyExistsException, IOException,
            FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException, IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, MessageDigestException, MetadataElementValidatorException, MetadataElementIsNotAllowedException,
            MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException,
            MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        if (mappingAdapter.isIgnoreEmptyElement()) {
            notEmptyElementsIds = getAllNotEmptyElements(packageSIP);
        }

        exportFromRoot(packageSIP, targetRootNode);

    }

    /**
     * collects the ids of all elements that contain at least one file
     * 
     * @param packageSIP
     * @return
     */
    private Set<String> getAllNotEmptyElements(PaketSIP packageSIP) {
        // Builds one id list per file reference and returns the union of all ids. Each list starts
        // with the file id; when a visit returns, the caller appends the visited element's id to
        // the lists created during that visit, found as the subList from the size before the call
        // to the size after. For position P > dossier D > dokument K > file F this yields [F, K,
        // D, P], so all four count as non-empty, while a dossier without files adds no list.
        listOfListOfIds = new ArrayList<List<String>>();

        AblieferungSIP ablieferung = packageSIP.getAblieferung();
        // Only the GEVER and Files delivery variants are walked; any other AblieferungSIP subtype
        // yields an empty set.
        if (ablieferung instanceof AblieferungGeverSIP) {
            OrdnungssystemGeverSIP ordnungssystem = ((AblieferungGeverSIP) ablieferung).getOrdnungssystem();
            List<OrdnungssystempositionGeverSIP> ordnungssystempositions = ordnungssystem.getOrdnungssystemposition();
            for (OrdnungssystempositionGeverSIP ordnungssystemposition : ordnungssystempositions) {
                // from marks where this position's lists begin, so only lists created beneath it
                // receive its id.
                int from = listOfListOfIds.size();
                getEntitiesIdsRecursive(ordnungssystemposition, listOfListOfIds);

                // Add to all listsOfids
                addToAllLists(listOfListOfIds.subList(from, listOfListOfIds.size()), ordnungssystemposition.getId());
            }

        } else if (ablieferung instanceof AblieferungFilesSIP) {
            OrdnungssystemFilesSIP ordnungssystem = ((AblieferungFilesSIP) ablieferung).getOrdnungssystem();
            List<OrdnungssystempositionFilesSIP> ordnungssystempositions = ordnungssystem.getOrdnungssystemposition();
            for (OrdnungssystempositionFilesSIP ordnungssystemposition : ordnungssystempositions) {
                int from = listOfListOfIds.size();
                getEntitiesIdsRecursive(ordnungssystemposition, listOfListOfIds);

                // Add to all listsOfids
                addToAllLists(listOfListOfIds.subList(from, listOfListOfIds.size()), ordnungssystemposition.getId());
            }
        }

        // Flattening into a set drops the repeats that arise when several files share an ancestor.
        return listOfListOfIds.stream().flatMap(List::stream).collect(Collectors.toSet());
    }

    /**
     * Package-visible accessors returning the live collections of the last run, not copies.
     */
    List<List<String>> getListOfListOfIds() {
        return listOfListOfIds;
    }

    Set<String> getNotEmptyElementsIds() {
        return notEmptyElementsIds;
    }

    /**
     * GEVER position: sub-positions and dossiers are visited, and each child's id is appended to
     * the lists created beneath that child; the position's own id is appended by its caller.
     */
    private void getEntitiesIdsRecursive(OrdnungssystempositionGeverSIP ordnungssystemposition, List<List<String>> listOfListOfIds_) {

        List<OrdnungssystempositionGeverSIP> ordnungssystempositionList = ordnungssystemposition.getOrdnungssystemposition();
        for (OrdnungssystempositionGeverSIP ordnungssystempositionEntity : ordnungssystempositionList) {
            int from = listOfListOfIds_.size();
            getEntitiesIdsRecursive(ordnungssystempositionEntity, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), ordnungssystempositionEntity.getId());
        }

        List<DossierGeverSIP> dossiers = ordnungssystemposition.getDossier();
        for (DossierGeverSIP dossier : dossiers) {
            int from = listOfListOfIds_.size();
            getEntitiesIdsRecursive(dossier, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), dossier.getId());
        }

    }

    /**
     * Files-variant counterpart of the GEVER position walk, with the same rule of appending each
     * child's id to the lists created below it.
     */
    private void getEntitiesIdsRecursive(OrdnungssystempositionFilesSIP ordnungssystemposition, List<List<String>> listOfListOfIds_) {
        List<OrdnungssystempositionFilesSIP> ordnungssystempositionList = ordnungssystemposition.getOrdnungssystemposition();
        for (OrdnungssystempositionFilesSIP ordnungssystempositionEntity : ordnungssystempositionList) {
            int from = listOfListOfIds_.size();
            getEntitiesIdsRecursive(ordnungssystempositionEntity, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), ordnungssystempositionEntity.getId());
        }

        List<DossierFilesSIP> dossiers = ordnungssystemposition.getDossier();
        for (DossierFilesSIP dossier : dossiers) {
            int from = listOfListOfIds_.size();
            getEntitiesIdsRecursive(dossier, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), dossier.getId());
        }
    }

    /**
     * GEVER dossier: files are reached only through documents, so a dossier's lists come from
     * child dossiers and from its documents' file references; documents without references add
     * nothing.
     */
    private void getEntitiesIdsRecursive(DossierGeverSIP dossier, List<List<String>> listOfListOfIds_) {

        List<DossierGeverSIP> dossierList = dossier.getDossier();
        for (DossierGeverSIP childDossier : dossierList) {
            int from = listOfListOfIds_.size();
            getEntitiesIdsRecursive(childDossier, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), childDossier.getId());
        }

        List<DokumentGeverSIP> dokuments = dossier.getDokument();
        for (DokumentGeverSIP dokument : dokuments) {

            List<JAXBElement<List<Object>>> dateiRefList = dokument.getDateiRef();

            int from = listOfListOfIds_.size();

            getEntitiesIdsRecursive(dateiRefList, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), dokument.getId());
        }

    }

    /**
     * Appends id to every list in the given range; callers pass a subList view whose elements are
     * the stored lists themselves, so each stored list receives the id.
     */
    private void addToAllLists(List<List<String>> listOfListOfIds_, String id) {
        for (List<String> list : listOfListOfIds_) {
            list.add(id);
        }

    }

    /**
     * Files dossier: unlike the GEVER variant, a dossier may reference files directly. Those lists
     * get no id here; they fall inside the range the caller recorded before this call, so the
     * caller appends the dossier's id to them.
     */
    private void getEntitiesIdsRecursive(DossierFilesSIP dossier, List<List<String>> listOfListOfIds_) {

        List<DossierFilesSIP> dossierList = dossier.getDossier();
        for (DossierFilesSIP childDossier : dossierList) {
            int from = listOfListOfIds_.size();
            getEntitiesIdsRecursive(childDossier, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), childDossier.getId());
        }

        List<JAXBElement<List<Object>>> dateiRefList = dossier.getDateiRef();

        getEntitiesIdsRecursive(dateiRefList, listOfListOfIds_);

        List<DokumentFilesSIP> dokuments = dossier.getDokument();
        for (DokumentFilesSIP dokument : dokuments) {

            dateiRefList = dokument.getDateiRef();

            int from = listOfListOfIds_.size();

            getEntitiesIdsRecursive(dateiRefList, listOfListOfIds_);

            // Add to all listsOfids
            addToAllLists(listOfListOfIds_.subList(from, listOfListOfIds_.size()), dokument.getId());
        }
    }

    /**
     * Starts a fresh list for each file held by a file reference; every item is cast to DateiSIP,
     * so any other object type raises ClassCastException.
     */
    private void getEntitiesIdsRecursive(List<JAXBElement<List<Object>>> dateiRefList, List<List<String>> listOfListOfIds_) {
        for (JAXBElement<List<Object>> dateiRef : dateiRefList) {
            for (Object object : dateiRef.getValue()) {
                List<String> newList = new ArrayList<String>();
                String id = ((DateiSIP) object).getId();
                newList.add(id);
                listOfListOfIds_.add(newList);// do not use Arrays.asList(id) because of UnsupportedOperationException
            }
        }

    }

    /**
     * export all nodes recursively, starting from root
     * 
     * @param packageSIP
     * @param targetRootNode
     * @throws MetadataElementSetterPostActionException
     * @throws MetadataElementIsNotDefinedException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementAllowedValuesException
     * @throws MessageDigestException
     * @throws FileAlreadyExistsException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws MetadataElementValidatorException
     * @throws MetadataElementCantAddException
     * @throws IOException
     * @throws EvalError
     * @throws UnhandledEchValueTypeException
     * @throws FileOperationNotAllowedException
     * @throws FileUtilExceptionListException
     * @throws FolderNameIsEmptyException
     */
    private void exportFromRoot(PaketSIP packageSIP, NodeFolder targetRootNode) throws FileAlreadyExistsException, IOException,
            FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException, IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, MessageDigestException, MetadataElementValidatorException, MetadataElementIsNotAllowedException,
            MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException,
            MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        NodeFolder currentNodeFolder = null;
        String matterhornLevel = getMatterhornLevel(ECH_LEVELS.Paket);
        // The METS root takes the level mapped to Paket, or the level named "Undefined" when Paket
        // is unmapped.
        targetRootNode.setLevel(metsLevels.get(matterhornLevel));

        AblieferungSIP ablieferung = packageSIP.getAblieferung();
        // Builds the chain root > Ablieferung > Ordnungssystem > positions; when a level is not
        // exported, exportEntity returns the parent it was given, so the next level attaches one
        // step higher.
        currentNodeFolder = exportEntity(ablieferung, ECH_LEVELS.Ablieferung, targetRootNode, LABEL_ABLIEFERUNG);
        if (ablieferung instanceof AblieferungGeverSIP) {
            ProvenienzGeverSIP provenienz = ((AblieferungGeverSIP) ablieferung).getProvenienz();
            // Provenienz becomes a sibling of the Ordnungssystem folder under Ablieferung; the
            // folder it returns is not used as a parent.
            exportEntity(provenienz, ECH_LEVELS.Provenienz, currentNodeFolder, LABEL_PROVENIENZ);

            OrdnungssystemGeverSIP ordnungssystem = ((AblieferungGeverSIP) ablieferung).getOrdnungssystem();
            // currentNodeFolder now points to the Ordnungssystem folder, or to the Ablieferung
            // folder or the root if those levels were skipped.
            currentNodeFolder = exportEntity(ordnungssystem, ECH_LEVELS.Ordnungssytem, currentNodeFolder, LABEL_ORDNUNGSSYSTEM);

            // never skipped
            List<OrdnungssystempositionGeverSIP> ordnungssystempositions = ordnungssystem.getOrdnungssystemposition();
            // Each top-level position starts a recursive walk that creates positions, dossiers,
            // documents and files beneath the current folder.
            for (OrdnungssystempositionGeverSIP ordnungssystemposition : ordnungssystempositions) {
                exportOrdnungssystempositionRecursive(ordnungssystemposition, currentNodeFolder);
            }
        } else if (ablieferung instanceof AblieferungFilesSIP) {
            ProvenienzFilesSIP provenienz = ((AblieferungFilesSIP) ablieferung).getProvenienz();
            exportEntity(provenienz, ECH_LEVELS.Provenienz, currentNodeFolder, LABEL_PROVENIENZ);

            OrdnungssystemFilesSIP ordnungssystem = ((AblieferungFilesSIP) ablieferung).getOrdnungssystem();
            currentNodeFolder = exportEntity(ordnungssystem, ECH_LEVELS.Ordnungssytem, currentNodeFolder, LABEL_ORDNUNGSSYSTEM);

            // never skipped
            List<OrdnungssystempositionFilesSIP> ordnungssystempositions = ordnungssystem.getOrdnungssystemposition();
            for (OrdnungssystempositionFilesSIP ordnungssystemposition : ordnungssystempositions) {
                exportOrdnungssystempositionRecursive(ordnungssystemposition, currentNodeFolder);
            }
        }
    }

    /**
     * Returns the Matterhorn level name mapped to an eCH level, falling back to the literal
     * "Undefined" when the level has no mapping.
     */
    private String getMatterhornLevel(ECH_LEVELS eCH0160Level) {
        String matterhornLevel = "Undefined";
        LevelType levelType = mappedLevels.get(eCH0160Level);
        if (levelType != null) {
            matterhornLevel = levelType.getMatterhorn();
        }
        return matterhornLevel;
    }

    /**
     * export basic Paket SIP -> externer Inhalt
     * 
     * @param echEntity
     * @param echLevelName
     * @param parent
     * @param folderName
     * @return
     * @throws MetadataElementSetterPostActionException
     * @throws MetadataElementIsNotDefinedException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementAllowedValuesException
     * @throws MetadataElementCantAddException
     * @throws FileAlreadyExistsException
     * @throws IOException
     * @throws EvalError
     * @throws UnhandledEchValueTypeException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws MetadataElementValidatorException
     * @throws FolderNameIsEmptyException
     * @throws FileUtilExceptionListException
     * @throws FileOperationNotAllowedException
     */
    private NodeFolder exportEntity(Object echEntity, ECH_LEVELS echLevelName, NodeFolder parent, String folderName)
            throws FileAlreadyExistsException, IOException, FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, MetadataElementValidatorException, MetadataElementIsNotAllowedException,
            MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException,
            MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        // Used for the three top entities, which have fixed folder names and no id check. A folder
        // is created only for Ablieferung, Provenienz or Ordnungssystem when the level is mapped
        // and, with ignoreEmptyElement, only if the package holds at least one file; otherwise
        // parent is returned, so children attach to it.
        LevelType level = mappedLevels.get(echLevelName);
        NodeFolder newFolder = parent;
        // only eligible: Ablieferung, Provenienz, Ordnungssystem
        if (isLevelEligibleForExport(echLevelName)) {
            newFolder = parent.createNewFolder(folderName, true);
            // Level and metadata are set only when createNewFolder returned a folder.
            if (newFolder != null) {
                newFolder.setLevel(metsLevels.get(level.getMatterhorn()));
                setMetadataFields(echEntity, level, newFolder);

            }
        }
        return newFolder;
    }

    /**
     * 
     * @param echEntity
     * @param id
     * @param echLevelName
     * @param parent
     * @param folderName
     * @return
     * @throws MetadataElementSetterPostActionException
     * @throws MetadataElementIsNotDefinedException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementAllowedValuesException
     * @throws MetadataElementCantAddException
     * @throws UnhandledEchValueTypeException
     * @throws EvalError
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws IllegalArgumentException
     * @throws MetadataElementValidatorException
     * @throws FileAlreadyExistsException
     * @throws FileUtilExceptionListException
     * @throws FolderNameIsEmptyException
     * @throws FileOperationNotAllowedException
     * @throws IOException
     */
    private NodeFolder exportEntity(Object echEntity, String id, ECH_LEVELS echLevelName, NodeFolder parent, String folderName)
            throws IOException, FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException, FileAlreadyExistsException,
            IllegalAccessException, InvocationTargetException, IllegalArgumentException, MetadataElementValidatorException, MetadataElementIsNotAllowedException,
            MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException,
            MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        // Used for positions, dossiers and documents: a folder named folderName is created when
        // the eCH level is mapped and, with ignoreEmptyElement, the id is among the non-empty ids.
        // Otherwise parent is returned, so a skipped element's children attach to the nearest
        // exported ancestor.
        NodeFolder newFolder = parent;
        if (isEntityEligibleForExport(echLevelName, id)) {
            newFolder = parent.createNewFolder(folderName, true);
            LevelType level = mappedLevels.get(echLevelName);
            newFolder.setLevel(metsLevels.get(level.getMatterhorn()));
            setMetadataFields(echEntity, level, newFolder);
        }
        return newFolder;
    }

    /**
     * Verify whether a level is eligible to be exported or not (not empty, mapped level)
     * 
     * @param levelName
     * @return
     */
    private boolean isLevelEligibleForExport(ECH_LEVELS levelName) {
        // The first check limits this method to the three top levels; any other level is not
        // eligible here.
        boolean isEligible = ECH_LEVELS.Provenienz.equals(levelName) || ECH_LEVELS.Ablieferung.equals(levelName) || ECH_LEVELS.Ordnungssytem.equals(levelName);

        isEligible = isEligible & mappedLevels.containsKey(levelName);
        if (mappingAdapter.isIgnoreEmptyElement()) {
            // With ignoreEmptyElement, the top levels are dropped only when the whole package
            // holds no file at all.
            isEligible = isEligible & !notEmptyElementsIds.isEmpty();
        }

        return isEligible;
    }

    /**
     * 
     * @param echLevelName
     * @param id
     * @return
     */
    private boolean isEntityEligibleForExport(ECH_LEVELS echLevelName, String id) {
        // Both conditions must hold: the level must be mapped, and under ignoreEmptyElement the id
        // must belong to an element with at least one file below it.
        return mappedLevels.containsKey(echLevelName) && isNotEmptyElement(id);
    }

    /**
     * Tell if the node is not empty when ignoreEmptyElement is set to true. The list of not empty elements is built
     * before, see #getAllNotEmptyElements(...)
     * 
     * @param id
     * @return
     */
    private boolean isNotEmptyElement(String id) {
        // Without ignoreEmptyElement every element counts as non-empty, so the mapping alone
        // decides.
        if (mappingAdapter.isIgnoreEmptyElement()) {
            return notEmptyElementsIds.contains(id);
        }
        return true;
    }

    /**
     * -> externer Inhalt
     * 
     * @param ordnungssystemposition
     * @param parent
     * @return
     * @throws UnhandledEchValueTypeException
     * @throws EvalError
     * @throws MetadataElementCantAddException
     * @throws MetadataElementAllowedValuesException
     * @throws MetadataElementSetterPostActionException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotDefinedException
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementValidatorException
     * @throws FileAlreadyExistsException
     * @throws MessageDigestException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws FileUtilExceptionListException
     * @throws FolderNameIsEmptyException
     * @throws FileOperationNotAllowedException
     * @throws IOException
     */
    private NodeFolder exportOrdnungssystempositionRecursive(OrdnungssystempositionGeverSIP ordnungssystemposition, NodeFolder parent)
            throws FileAlreadyExistsException, IOException, FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, MessageDigestException, MetadataElementValidatorException,
            MetadataElementIsNotAllowedException, MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException,
            MetadataElementAllowedValuesException, MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        // The folder name is the position's Nummer, else its id, else a generated unique id (see
        // getFolderName).
        String folderName = getFolderName(ordnungssystemposition.getNummer(), ordnungssystemposition.getId());
        NodeFolder newFolder = exportEntity(ordnungssystemposition, ordnungssystemposition.getId(), ECH_LEVELS.Ordnungssytemposition, parent, folderName);

        // Dossiers are exported before sub-positions, so their folders are created first within
        // the position folder.
        List<DossierGeverSIP> dossiers = ordnungssystemposition.getDossier();
        for (DossierGeverSIP dossier : dossiers) {
            exportDossierRecursive(dossier, newFolder);

        }

        List<OrdnungssystempositionGeverSIP> ordnungssystempositionList = ordnungssystemposition.getOrdnungssystemposition();
        for (OrdnungssystempositionGeverSIP ordnungssystempositionEntity : ordnungssystempositionList) {
            exportOrdnungssystempositionRecursive(ordnungssystempositionEntity, newFolder);
        }

        return newFolder;
    }

    /**
     * Files-variant counterpart of the GEVER position export, with identical naming and child
     * order.
     */
    private NodeFolder exportOrdnungssystempositionRecursive(OrdnungssystempositionFilesSIP ordnungssystemposition, NodeFolder parent) throws IOException,
            FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException, FileAlreadyExistsException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException, MessageDigestException, MetadataElementValidatorException, MetadataElementIsNotAllowedException,
            MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException,
            MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        String folderName = getFolderName(ordnungssystemposition.getNummer(), ordnungssystemposition.getId());
        NodeFolder newFolder = exportEntity(ordnungssystemposition, ordnungssystemposition.getId(), ECH_LEVELS.Ordnungssytemposition, parent, folderName);

        List<DossierFilesSIP> dossiers = ordnungssystemposition.getDossier();
        for (DossierFilesSIP dossier : dossiers) {
            exportDossierRecursive(dossier, newFolder);

        }

        List<OrdnungssystempositionFilesSIP> ordnungssystempositionList = ordnungssystemposition.getOrdnungssystemposition();
        for (OrdnungssystempositionFilesSIP ordnungssystempositionEntity : ordnungssystempositionList) {
            exportOrdnungssystempositionRecursive(ordnungssystempositionEntity, newFolder);
        }

        return newFolder;
    }

    /**
     * export Dossiers -> externer Inhalt
     * 
     * @param dossier
     * @param parent
     * @throws UnhandledEchValueTypeException
     * @throws EvalError
     * @throws MetadataElementCantAddException
     * @throws MetadataElementAllowedValuesException
     * @throws MetadataElementSetterPostActionException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotDefinedException
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementValidatorException
     * @throws MessageDigestException
     * @throws FileAlreadyExistsException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws FileUtilExceptionListException
     * @throws FolderNameIsEmptyException
     * @throws FileOperationNotAllowedException
     * @throws IOException
     */
    private void exportDossierRecursive(DossierGeverSIP dossier, NodeFolder parent)
            throws IOException, FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException, FileAlreadyExistsException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, MessageDigestException, MetadataElementValidatorException,
            MetadataElementIsNotAllowedException, MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException,
            MetadataElementAllowedValuesException, MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        // Dossier folders are named by Aktenzeichen, falling back to the id; documents are
        // exported before child dossiers.
        String folderName = getFolderName(dossier.getAktenzeichen(), dossier.getId());
        NodeFolder parentFolder = exportEntity(dossier, dossier.getId(), ECH_LEVELS.Dossier, parent, folderName);

        List<DokumentGeverSIP> dokuments = dossier.getDokument();
        for (DokumentGeverSIP dokument : dokuments) {

            exportDokument(dokument, parentFolder);

        }

        List<DossierGeverSIP> dossierList = dossier.getDossier();
        for (DossierGeverSIP childDossier : dossierList) {
            exportDossierRecursive(childDossier, parentFolder);
        }

    }

    private void exportDossierRecursive(DossierFilesSIP dossier, NodeFolder parent) throws IllegalAccessException, InvocationTargetException, IOException,
            FileOperationNotAllowedException, FolderNameIsEmptyException, FileUtilExceptionListException, FileAlreadyExistsException, IllegalArgumentException,
            MessageDigestException, MetadataElementValidatorException, MetadataElementIsNotAllowedException, MetadataElementIsNotDefinedException,
            LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException, MetadataElementCantAddException,
            EvalError, UnhandledEchValueTypeException {
        // Files dossier: after its documents, the file references held directly by the dossier are
        // exported into the dossier folder, then the child dossiers follow.
        String folderName = getFolderName(dossier.getAktenzeichen(), dossier.getId());
        NodeFolder parentFolder = exportEntity(dossier, dossier.getId(), ECH_LEVELS.Dossier, parent, folderName);
        // -> folder level dossier

        List<DokumentFilesSIP> dokuments = dossier.getDokument();
        for (DokumentFilesSIP dokument : dokuments) {

            exportDokument(dokument, parentFolder);

        }

        List<JAXBElement<List<Object>>> dateiRefList = dossier.getDateiRef();
        exportDateiRefList(dateiRefList, parentFolder);

        List<DossierFilesSIP> dossierList = dossier.getDossier();
        for (DossierFilesSIP childDossier : dossierList) {
            exportDossierRecursive(childDossier, parentFolder);
        }

    }

    /**
     * Picks a folder name in order of preference: a non-empty preferredId, then fallbackId, then a
     * fresh UniqueID string. E.g. ("12.3", "id42") gives "12.3", (null, "id42") gives "id42", and
     * ("", "") gives a generated id.
     */
    private String getFolderName(String preferredId, String fallbackId) {
        String folderName = fallbackId;
        if (preferredId != null && !preferredId.isEmpty()) {
            folderName = preferredId;
        }
        if (folderName == null || folderName.isEmpty()) {
            folderName = UniqueID.getString();
        }
        return folderName;
    }

    /**
     * 
     * @param dokument
     * @param parent
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws FileAlreadyExistsException
     * @throws FileUtilExceptionListException
     * @throws FileOperationNotAllowedException
     * @throws FolderNameIsEmptyException
     * @throws UnhandledEchValueTypeException
     * @throws EvalError
     * @throws MetadataElementCantAddException
     * @throws MetadataElementAllowedValuesException
     * @throws MetadataElementSetterPostActionException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotDefinedException
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementValidatorException
     * @throws MessageDigestException
     */
    private void exportDokument(ch.admin.bar.arelda.v4.Dokument dokument, NodeFolder parent)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, IOException, FileOperationNotAllowedException,
            FolderNameIsEmptyException, FileUtilExceptionListException, FileAlreadyExistsException, MessageDigestException, MetadataElementValidatorException,
            MetadataElementIsNotAllowedException, MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException,
            MetadataElementAllowedValuesException, MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException {

        // Document folders are named after the document id and hold that document's files; if the
        // Dokument level is skipped, the files land in parent.
        NodeFolder parentFolder = exportEntity(dokument, dokument.getId(), ECH_LEVELS.Dokument, parent, dokument.getId());

        List<JAXBElement<List<Object>>> dateiRefList = dokument.getDateiRef();
        exportDateiRefList(dateiRefList, parentFolder);

    }

    /**
     * Exports every DateiSIP held by the given file references into parentFolder; each item is
     * cast to DateiSIP.
     */
    private void exportDateiRefList(List<JAXBElement<List<Object>>> dateiRefList, NodeFolder parentFolder) throws FileNotFoundException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException, IOException, FileAlreadyExistsException, FileOperationNotAllowedException,
            FileUtilExceptionListException, MessageDigestException, MetadataElementValidatorException, MetadataElementIsNotAllowedException,
            MetadataElementIsNotDefinedException, LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException,
            MetadataElementCantAddException, EvalError, UnhandledEchValueTypeException, FolderNameIsEmptyException {
        for (JAXBElement<List<Object>> dateiRef : dateiRefList) {
            for (Object object : dateiRef.getValue()) {
                exportDatei((DateiSIP) object, parentFolder);
            }
        }
    }

    /**
     * -> file
     * 
     * @param datei
     * @param parent
     * @throws UnhandledEchValueTypeException
     * @throws EvalError
     * @throws MetadataElementCantAddException
     * @throws MetadataElementAllowedValuesException
     * @throws MetadataElementSetterPostActionException
     * @throws LevelMetadataElementIsReadOnly
     * @throws MetadataElementIsNotDefinedException
     * @throws MetadataElementIsNotAllowedException
     * @throws MetadataElementValidatorException
     * @throws MessageDigestException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws FileUtilExceptionListException
     * @throws FileOperationNotAllowedException
     * @throws FileAlreadyExistsException
     * @throws IOException
     * @throws FileNotFoundException
     * @throws FolderNameIsEmptyException
     */
    private void exportDatei(DateiSIP datei, NodeFolder parent) throws FileNotFoundException, IOException, FileAlreadyExistsException,
            FileOperationNotAllowedException, FileUtilExceptionListException, IllegalArgumentException, IllegalAccessException, InvocationTargetException,
            MessageDigestException, MetadataElementValidatorException, MetadataElementIsNotAllowedException, MetadataElementIsNotDefinedException,
            LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException, MetadataElementCantAddException,
            EvalError, UnhandledEchValueTypeException, FolderNameIsEmptyException {

        // Files whose level is unmapped are skipped; under ignoreEmptyElement a file always counts
        // as non-empty, because its own id heads its id list.
        if (!isEntityEligibleForExport(ECH_LEVELS.Datei, datei.getId())) {
            return;
        }

        try {
            // The checksum algorithm is set on the premis Object class as a static default, so the
            // digest made for this file can match the algorithm of the expected checksum, and it
            // is changed only when it differs from the current default. A failure here is logged
            // and the export continues, leaving the digest comparison to report any mismatch.
            Algorithm algorithm = algorithmMap.get(datei.getPruefalgorithmus());
            if (!ch.bridalin.darc.premis.Object.getDefaultMessageDigestAlgorithm().equals(algorithm)) {
                ch.bridalin.darc.premis.Object.setDefaultMessageDigestAlgorithm(algorithm);
            }
        } catch (Exception e) {
            // ignore if cannot setDefaultMessageDigestAlgorithm(...)
            Logger.error("at exportDatei when setDefaultMessageDigestAlgorithm");
        }

        ContentFile contentFile = idToContentFileMap.get(datei.getId());
        Path childPath = contentFile.getPath();
        // The path is resolved from the file name in metadata.xml, so after normalization it must
        // stay within the unzipped SIP; a name whose ../ segments lead outside it raises
        // IOException.
        if (!childPath.toAbsolutePath().normalize().startsWith(sourceSIPPath.toAbsolutePath().normalize())) {
            throw new IOException("file path is outside of the SIP: '" + childPath + "'");
        }

        // The returned node is cast to NodeFile since a file path was inserted.
        NodeFile fileNode = (NodeFile) parent.insertFileOrFolder(childPath.toString(), true);
        LevelType level = mappedLevels.get(ECH_LEVELS.Datei);
        fileNode.setLevel(metsLevels.get(level.getMatterhorn()));
        setMetadataFields(datei, level, fileNode);

        // The checksum is compared after the metadata is set, so a mismatch aborts the export with
        // the node already in the document; generateMetsSIP then removes the partial output.
        validateMETSMessageDigest(contentFile, fileNode);
    }

    /**
     * Compares the digest on the last premis object recorded for the file node with the Pruefsumme
     * from metadata.xml, ignoring case, so "AB12" and "ab12" match. A mismatch is logged and
     * thrown as MessageDigestException, which aborts the whole export.
     */
    private void validateMETSMessageDigest(ContentFile contentFile, NodeAbstract fileNode) throws MessageDigestException {
        boolean checked = false;

        ch.bridalin.darc.premis.Object premisObject = fileNode.getDocument().getAMDSection().getDigiprov(fileNode.getAdmId()).getLastObject();

        String expectedDigest = contentFile.getDatei().getPruefsumme();
        String actualDigest = premisObject.getMessageDigest();
        if (actualDigest.compareToIgnoreCase(expectedDigest) != 0) {
            String s = "messageDigest not ok for filePath: '" + contentFile.getPath() + "', expected: " + expectedDigest + " , actual: " + actualDigest;
            MessageDigestException e = new MessageDigestException(s);
            Logger.error(e);
            throw e;

        } else {
            checked = true;
        }
        if (!checked) {
            String s = "messageDigest not found for filePath: " + contentFile.getPath();
            MessageDigestException e = new MessageDigestException(s);
            Logger.error(e.getMessage(), e);
            throw e;

        }
    }

    /**
     * Copies each mapped field from an eCH entity to a METS node. Each value is read by reflection
     * and converted by type: non-blank strings, enum names and booleans are set as one value; a
     * historical period becomes "from - to" (e.g. "1990 - 1995"), and a point in time becomes its
     * date. ZusatzDaten and lists add one instance per item. A missing or null value is skipped
     * with a debug message, and any other type throws UnhandledEchValueTypeException, aborting the
     * export.
     */
    private void setMetadataFields(Object echEntity, LevelType level, NodeAbstract node) throws IllegalAccessException, InvocationTargetException,
            IllegalArgumentException, MetadataElementValidatorException, MetadataElementIsNotAllowedException, MetadataElementIsNotDefinedException,
            LevelMetadataElementIsReadOnly, MetadataElementSetterPostActionException, MetadataElementAllowedValuesException, MetadataElementCantAddException,
            EvalError, UnhandledEchValueTypeException {

        List<FieldType> fields = level.getField();
        for (FieldType field : fields) {
            String echFieldName = field.getEch();
            String matterhornFieldName = field.getMatterhorn().value();

            Optional<Object> optionalValue = getValueForField(echEntity, echFieldName);

            if (optionalValue.isPresent()) {
                Object value = optionalValue.get();

                // Blank strings, whether empty or only whitespace, are skipped, so they create no
                // empty metadata.
                if (value instanceof String) {
                    if (!((String) value).trim().isEmpty()) {
                        if (matterhornFieldName.equals(UNIT_TITLE)) {// unitTitle is not a normalized metadata
                            node.setUnitTitle(value.toString());
                        } else {
                            node.setDynamicMetadataValueForName(matterhornFieldName, value.toString());
                        }
                    }
                } else if (value instanceof Enum) { // enum: use its name
                    // Enums are stored by their constant name, not by any XML value they may
                    // carry.
                    node.setDynamicMetadataValueForName(matterhornFieldName, ((Enum) value).name());
                } else if (value instanceof Boolean) {
                    node.setDynamicMetadataValueForName(matterhornFieldName, value.toString());

                } else if (value instanceof HistorischerZeitraum) {
                    String fromDate = ((HistorischerZeitraum) value).getVon().getDatum();
                    String toDate = ((HistorischerZeitraum) value).getBis().getDatum();
                    node.setDynamicMetadataValueForName(matterhornFieldName, fromDate + " - " + toDate);

                } else if (value instanceof HistorischerZeitpunkt) {
                    String date = ((HistorischerZeitpunkt) value).getDatum();
                    node.setDynamicMetadataValueForName(matterhornFieldName, date);

                } else if (value instanceof ZusatzDaten) {
                    List<ZusatzDaten.Merkmal> merkmals = ((ZusatzDaten) value).getMerkmal();
                    // Each Merkmal adds a new instance of the field and fills it at the running
                    // index 0, 1, 2…, e.g. two Merkmale give "A: x" at 0 and "B: y" at 1.
                    int lastAdded = 0;
                    for (ZusatzDaten.Merkmal merkmal : merkmals) {
                        node.addDynamicMetadataElementInstanceWithName(matterhornFieldName);
                        node.setDynamicMetadataValueForName(matterhornFieldName, lastAdded++, merkmal.getName() + VALUE_DELIMITER + merkmal.getValue());
                    }
                } else if (value instanceof java.util.List) {

                    // List items follow the same indexing: EigenschaftDatei pairs become "name:
                    // value", non-empty strings are added as they are, and items of any other type
                    // are skipped without error; unlike single strings, a string of spaces is
                    // kept.
                    int lastAdded = 0;
                    for (Object item : (java.util.List) value) {
                        if (item instanceof EigenschaftDatei) {
                            String name = ((EigenschaftDatei) item).getName();
                            String val = ((EigenschaftDatei) item).getValue();
                            node.addDynamicMetadataElementInstanceWithName(matterhornFieldName);
                            node.setDynamicMetadataValueForName(matterhornFieldName, lastAdded++, name + VALUE_DELIMITER + val);
                        } else if (item instanceof String) {
                            if (!((String) item).isEmpty()) {
                                node.addDynamicMetadataElementInstanceWithName(matterhornFieldName);
                                node.setDynamicMetadataValueForName(matterhornFieldName, lastAdded++, (String) item);
                            }

                        }
                    }
                } else {
                    // Naming the field and the runtime class shows which mapping entry points at a
                    // value this switch cannot convert.
                    String message = String.format("value of eCH-0160 field '%s' has an unexpected type (%s) and can't be mapped", echFieldName,
                            value.getClass().getCanonicalName());
                    throw new UnhandledEchValueTypeException(message);
                }
            } else {
                Logger.debug("ignoring 'null' value for eCH-0160 field '" + echFieldName + "'");
            }
        }
    }

    /**
     * This method use to get the value of an field using java reflection
     * 
     * @param echEntity
     * @param echFieldName
     * @return an empty Optional if no such field has been found
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private Optional<Object> getValueForField(Object echEntity, String echFieldName) throws IllegalAccessException, InvocationTargetException {

        try {
            // The getter name is built from the eCH field name with its first letter capitalised,
            // e.g. field "titel" calls getTitel(); a getter returning null yields an empty
            // Optional. An exception thrown inside the getter propagates as
            // InvocationTargetException.
            Method echMethod = echEntity.getClass().getMethod("get" + StringUtils.capitalize(echFieldName));
            return Optional.ofNullable(echMethod.invoke(echEntity));
        } catch (NoSuchMethodException e1) {
            try {
                // second try with boolean 'is'-prefix
                Method echMethod = echEntity.getClass().getMethod("is" + StringUtils.capitalize(echFieldName));
                return Optional.ofNullable(echMethod.invoke(echEntity));
            } catch (NoSuchMethodException e2) {
                Logger.debug("failed to get value for eCH-0160 field '" + echFieldName + "' from '" + echEntity.getClass().getName() + "'");
                // A field name matching no getter is only logged, so a misspelled mapping entry
                // leaves the field unset instead of failing the export.
                return Optional.empty();
            }
        }

    }

    /**
     * 
     * @param sourceSIPPath
     * @return
     * @throws InvalidSIPException
     */
    static PaketSIP unmarshallPackageSIP(Path sourceSIPPath) throws InvalidSIPException {
        // Needs no instance state: reads header/metadata.xml below sourceSIPPath into a PaketSIP.
        // Any JAXB or parser failure becomes InvalidSIPException, as does a package whose PaketTyp
        // is not SIP.
        PaketSIP returnPaketSIP;
        try {

            File metadataFile = sourceSIPPath.resolve(HEADER_FOLDER).resolve(METADATA_FILE_NAME).toFile();
            JAXBContext jaxbContext = JAXBContext.newInstance(CONTEXT_PATH_BAR_ARELDA);

            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

            // parse without resolving external entities
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // Namespace awareness lets the unmarshaller match the namespaced elements of the
            // schema.
            parserFactory.setNamespaceAware(true);
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The document is read from its file URI through this configured reader rather than
            // handed straight to JAXB, so the feature settings above apply to it.
            SAXSource xmlSource = new SAXSource(parserFactory.newSAXParser().getXMLReader(), new InputSource(metadataFile.toURI().toString()));

            @SuppressWarnings("unchecked")
            JAXBElement<PaketSIP> jaxbElement = (JAXBElement<PaketSIP>) jaxbUnmarshaller.unmarshal(xmlSource);

            // The root element is unmarshalled as a JAXBElement wrapper, and the PaketSIP is its
            // value.
            returnPaketSIP = jaxbElement.getValue();
        } catch (JAXBException | ParserConfigurationException | SAXException e) {
            throw new InvalidSIPException("cannot unmarshal metadataFile");
        }

        // Only packages typed SIP are accepted; other package types are rejected even when they
        // parse.
        if (!returnPaketSIP.getPaketTyp().equals(PaketTyp.SIP)) {
            throw new InvalidSIPException("PaketTyp is not SIP");
        }
        return returnPaketSIP;
    }

    /**
     * removes the temporary files of the unzipped SIP
     */
    public void cleanUp() {
        // Deletes the unzipped SIP and then the temporary folder that contains it; both calls skip
        // null and already deleted paths, so calling cleanUp twice or before any export does
        // nothing.
        cleanupTempFile(sourceSIPPath);
        cleanupTempFile(tempFolderPath);
    }

    /**
     * Deletes a directory tree if the path is set and exists; an IOException is logged, not
     * thrown, so cleanup cannot replace the exception of a failed export.
     */
    private void cleanupTempFile(Path tempFilePath) {
        if (tempFilePath != null) {
            if (tempFilePath.toFile().exists()) {
                try {
                    FileUtils.deleteDirectory(tempFilePath.toFile());
                } catch (IOException e) {
                    Logger.error("cannot cleanup temporary file: " + tempFilePath);
                }
            }
        }

    }

    /**
     * 
     * @param zipPath
     * @return
     * @throws IOException
     * @throws InvalidSIPException
     */
    private Path unzip(Path zipPath) throws IOException, InvalidSIPException {

        Logger.debug("Unzipping '" + zipPath);
        // The new folder is stored in the field before extraction, so cleanUp removes it even if
        // unzipping or the checks below fail.
        tempFolderPath = Files.createTempDirectory(Paths.get(FileUtil.getTempFolder()), TMP_DIR_PREFIX);// create new
                                                                                                        // temporary
                                                                                                        // folder

        Zipper.unzip(zipPath.toAbsolutePath().toString(), tempFolderPath.toString());

        // Searches up to ten directory levels deep for paths whose text ends with metadata.xml;
        // exactly one match is required, and zero or several raise InvalidSIPException.
        Stream<Path> pathStream = Files.find(tempFolderPath, 10, (path, attribute) -> path.toString().endsWith(METADATA_FILE_NAME));
        try {
            if (pathStream.count() != 1l) {
                throw new InvalidSIPException("cannot find metadata.xml");
            }
            // a second stream is needed since count() consumed the first one
            Stream<Path> stream = Files.find(tempFolderPath, 10, (path, attribute) -> path.toString().endsWith(METADATA_FILE_NAME));
            Optional<Path> optionalPath = stream.findAny();
            Path metadataPath = optionalPath.get();
            // The SIP root is the grandparent of metadata.xml, e.g.
            // tmp/ech0160v11X/delivery_7/header/metadata.xml gives tmp/ech0160v11X/delivery_7,
            // which is the temporary folder itself when the archive has no enclosing folder.
            Path sipRootPath = metadataPath.getParent().getParent();
            // The second stream is closed here, and pathStream is closed in the finally block on
            // every path.
            stream.close();

            return sipRootPath;
        } finally {
            // Streams from Files.find hold open directory handles, so the counted stream is closed
            // even when InvalidSIPException is thrown.
            pathStream.close();
        }

    }

    /**
     * Parsed xml
     * 
     * @return
     */
    PaketSIP getPackageSIP() {
        // The package parsed by the last exportECH0160ToMETS call, or null before any run.
        return packageSIP;
    }

    /**
     * Sip's path after unzipping
     * 
     * @return
     */
    public Path getSourceSIPPath() {
        // Set by unzip; once exportECH0160ToMETS returns, cleanUp has already deleted the
        // directory this names.
        return sourceSIPPath;
    }

    /**
     * contain all informations about the content files
     *
     */
    class ContentFile {

        /**
         * Pairs a file's metadata.xml entry with its location in the unzipped SIP; instances are
         * created while indexing the content folder and read when each file is exported and its
         * checksum is checked.
         */
        DateiSIP datei;// xml information
        Path path;// with original name

        public ContentFile(DateiSIP datei, Path path) {
            super();
            this.datei = datei;
            // Stores the file path, not the folder: the folder path is resolved with the file name
            // from metadata.xml, e.g. root/content/sub plus "a.pdf" gives root/content/sub/a.pdf.
            this.path = path.resolve(datei.getName());
        }

        @Override
        public String toString() {
            return "ContentFile [path=" + this.path + ", datei=" + this.datei.getName() + "]";
        }

        public DateiSIP getDatei() {
            return this.datei;
        }

        public Path getPath() {
            return this.path;
        }

    }

}
