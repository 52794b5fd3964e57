/*
 * Converts a zipped edidoc SIP into a METS SIP. The archive is unzipped into a temp folder and its
 * content.xml is parsed with JAXB. A METS Document is then created in the target folder, and the
 * parsed object tree is walked under the mapping adapter's level mappings to create folders, set
 * metadata, add PREMIS events and insert files. Each export call overwrites the fields
 * tempFolderPath, sourceSIPPath, metsDocument and metsLevels, which the recursive helpers read, so
 * concurrent exports on one instance would share them. The temp folders are deleted after every
 * export, and a failed export also deletes the METS output.
 */
package ch.bridalin.mapping.edidoc;

import at.gv.e_government.reference.namespace.edidoc._20130808_.EdiaktType;

import bsh.EvalError;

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
import ch.bridalin.tools.file.FileUtil;
import ch.bridalin.tools.file.Zipper;
import ch.bridalin.tools.file.exception.FileUtilExceptionListException;
import ch.bridalin.tools.out.Logger;

import com.google.common.annotations.VisibleForTesting;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class SIPExporter {
    
    /**
     * Package of the generated edidoc classes; JAXBContext.newInstance(String) loads the bound
     * classes from this context path.
     */
    private static final String CONTEXT_PATH_EDIDOC = "at.gv.e_government.reference.namespace.edidoc._20130808_";
    private static final String TMP_DIR_PREFIX = "edidoc";
    /**
     * Resolving "." only adds a current-directory segment, so content.xml is taken from the SIP
     * root folder.
     */
    private static final String HEADER_FOLDER = "."; // the folder name that contains metadata like the content.xml file

    private static final String CONTENT_XML_FILE_NAME = "content.xml";
    /**
     * Value looked for in the mapping's content.xml include list; when it is present, content.xml
     * itself is inserted into the METS root folder.
     */
    static final String INCLUDE_CONTENT_XML = "file";

    /**
     * These four fields are set during exportEdidocToMETS and generateMetsSIP, and are then read
     * by the recursive export helpers; they keep the values of the last call.
     */
    private Path tempFolderPath;
    private Path sourceSIPPath;
    private Document metsDocument;
    private LevelOfDescriptionSet metsLevels;

    private final String operatorName;
    private final MappingAdapter mappingAdapter;

    /**
     * Fails fast with LevelsNotFoundException when the levels configuration is not found;
     * otherwise the path goes to a static setter on LevelOfDescription, so it applies to every
     * later use of that class.
     */
    public SIPExporter(String operatorName, MappingAdapter mappingAdapter, String levelsConfigPath) {
        this.operatorName = operatorName;
        this.mappingAdapter = mappingAdapter;

        if (LevelOfDescription.isInitializationFileFound(levelsConfigPath)) {
            LevelOfDescription.setInitializationFilePath(levelsConfigPath);
        } else {
            throw new LevelsNotFoundException(levelsConfigPath);
        }
    }

    /**
     * Call order is unzip, parse content.xml, build METS. A parse failure throws
     * InvalidSIPException before anything is written to targetPath.
     */
    public Path exportEdidocToMETS(Path edidocSipPath, Path targetPath) throws IOException {
        // The temp directory is created under FileUtil's temp folder with the "edidoc" prefix and
        // a random suffix.
        tempFolderPath = Files.createTempDirectory(Paths.get(FileUtil.getTempFolder()), TMP_DIR_PREFIX);
        try {
            // unzip returns the temp folder itself, so sourceSIPPath and tempFolderPath end up the
            // same path; the second deletion in cleanUp then finds nothing to remove.
            sourceSIPPath = unzip(edidocSipPath, tempFolderPath);
            String sipNameWithoutExtension = FileUtil.asFileNameWithoutExtension(edidocSipPath.toFile());
            // We validate and parse the content.xml before creating the METS container to make sure we only write METS containers
            // when the content.xml is a valid content.xml - if the content.xml fails to parse, we do not create the destination folder
            EdiaktType ediaktSIP = unmarshalContentXml(sourceSIPPath);
            return generateMetsSIP(ediaktSIP, sourceSIPPath, sipNameWithoutExtension, targetPath);
        } finally {
            // Runs on success and on failure; the returned METS path lies under targetPath, so
            // deleting the temp folder does not touch it.
            cleanUp();
        }
    }

    /**
     * Builds the METS container at targetPath. Any exception is wrapped into ExportException after
     * the partial output has been removed.
     */
    private Path generateMetsSIP(EdiaktType packageSIP, Path edidocSipPath, String sipNameWithoutExtension, Path targetPath) {
        try {
            String sipName = sipNameWithoutExtension;
            // Example: the name "akt" becomes the target "akt.zip" unless the adapter asks for
            // unzipped output, in which case the target is a folder named "akt".
            if (!mappingAdapter.isOutputSIPUnzipped()) {
                sipName += ".zip";
            }
            Path metsSIPPath = targetPath.resolve(sipName);
            // An existing output is never overwritten; the resulting FileAlreadyExistsException
            // goes through the catch block below like every other failure.
            if (metsSIPPath.toFile().exists()) {
                throw new FileAlreadyExistsException(sipName, metsSIPPath.getParent().toString());
            }

            Logger.debug("metsSIPPath: " + metsSIPPath);

            // The root folder takes the SIP name without its extension; the SA and DSS ids come
            // from the mapping adapter, and the operator from the constructor.
            metsDocument = Document.createNewWithRootFolderName(
                    metsSIPPath.toString(),
                    sipNameWithoutExtension,
                    mappingAdapter.getSaId(),
                    mappingAdapter.getDssId(),
                    operatorName);

            NodeAbstract targetRootNode = metsDocument.getStructureMap().getRoot();

            metsLevels = metsDocument.getLevels();
            // Checked before any content is written, so a mapping that does not fit the levels
            // fails before the METS tree is filled.
            validateMappingAgainstMetsLevels(metsLevels, mappingAdapter);

            // The object tree is exported first; content.xml is then added as a file node directly
            // under the root.
            exportMetadata(packageSIP, (NodeFolder) targetRootNode);
            exportMetadataFile(edidocSipPath, (NodeFolder) targetRootNode);

            // The document is saved first, and its working copy is removed afterwards.
            metsDocument.saveWithoutBackup();
            metsDocument.cleanupWorkingCopy();
            return metsSIPPath;
        } catch (Exception ex) {
            // Removes the working copy and deletes the directory containing the document's file
            // path, then rethrows as ExportException.
            cleanupAtExceptionHandling();
            throw new ExportException("generateMetsSIP failed", ex);
        } finally {
            // Unlocking runs on both the success path and the failure path.
            if (metsDocument != null) {
                metsDocument.unlockIfNecessary();
            }
        }
    }

    private void cleanupAtExceptionHandling() {
        if (metsDocument != null) {
            try {
                metsDocument.cleanupWorkingCopy();
            } catch (IOException | FileUtilExceptionListException e1) {
                Logger.warn("Could not cleanup working copy", e1);
            }
            try {
                FileUtils.deleteDirectory(new File(metsDocument.getFilePath()).getParentFile());
            } catch (IOException e2) {
                Logger.warn("SIP deletion unsuccessful", e2);
            }
        }
    }

    /**
     * Every mapped Matterhorn level except "Undefiniert" must be one of the METS level names.
     * Example: mapped {Dossier, Dokument, Undefiniert} against METS {Dossier, Dokument, Datei}
     * passes; adding "Serie" to the mapping throws. Duplicate mapped levels do no harm, because
     * containsAll is used.
     */
    void validateMappingAgainstMetsLevels(LevelOfDescriptionSet levels, MappingAdapter adapter) {
        List<String> allMetsLevels = levels.getAll().stream()
                .map(LevelOfDescription::getName)
                .collect(Collectors.toList());

        List<String> mappedLevels = adapter.getMappedLevels().values()
                .stream()
                .map(LevelType::getMatterhorn)
                .filter(level -> !level.equals("Undefiniert"))
                .collect(Collectors.toList());

        if (!allMetsLevels.containsAll(mappedLevels)) {
            Logger.error("mapping and levels are not compatible");
            Logger.debug("METS levels: " + StringUtils.join(allMetsLevels, ", "));
            Logger.debug("mapped levels: " + StringUtils.join(mappedLevels, ", "));
            throw new IncompatibleMappingAndLevelsException(
                    "mapping and levels are not compatible: mappedLevels should be a subset of allMetsLevels");
        }
    }

    /**
     * Only acts when the include list contains "file". The title is set only if one is configured;
     * the level is the configured one, or the undefined level otherwise.
     */
    private void exportMetadataFile(Path edidocSipPath, NodeFolder parentNode) {
        if (mappingAdapter.getContentXML().getInclude().contains(INCLUDE_CONTENT_XML)) {
            Path metadataPath = edidocSipPath.resolve(HEADER_FOLDER).resolve(CONTENT_XML_FILE_NAME);
            try {
                // Inserted as a file node under the root folder, with the flag set to true as in
                // the other insert calls.
                NodeAbstract fileNode = parentNode.insertFileOrFolder(metadataPath.toString(), true);
                if (mappingAdapter.getContentXML().getTitle() != null) {
                    fileNode.setUnitTitle(mappingAdapter.getContentXML().getTitle());
                }
                String configuredLevel = mappingAdapter.getContentXML().getLevel();
                if (configuredLevel != null) {
                    fileNode.setLevel(metsLevels.get(configuredLevel));
                } else {
                    fileNode.setLevel(metsLevels.getUndefined());
                }
            } catch (IOException | FileAlreadyExistsException | FileOperationNotAllowedException | FileUtilExceptionListException
                    | FolderNameIsEmptyException | IllegalAccessException | InvocationTargetException e) {
                throw new ExportException("Could not add metadata file to folder", e);                
            }
        }
    }

    private void exportMetadata(EdiaktType packageSIP, NodeFolder targetRootNode) {
        exportRecursively(packageSIP, targetRootNode);
    }

    /**
     * Looks up the LevelType by the nested class name of the object, and throws if no mapping
     * exists. If the level creates a folder, a subfolder is created, named by the
     * folderNameProperty path and given the mapped level. Every mapped field of the object is then
     * exported into that subfolder, or into the incoming folder when no folder is created.
     */
    private void exportRecursively(Object objectToExport, NodeFolder targetFolder) {
        String classNameForObject = getClassNameForObject(objectToExport);
        LevelType levelType = mappingAdapter.getMappedLevels().get(classNameForObject);
        if (levelType == null) {
            throw new InvalidMappingException("Could not find mapping for class: " + classNameForObject);
        }
        if (levelType.isCreatesNewFolder()) {
            try {
                // getProperty throws RequiredPropertyNotFoundException when the name path cannot
                // be resolved; that exception is not caught here.
                targetFolder = (NodeFolder) targetFolder.createNewFolder(getProperty(objectToExport, levelType.getFolderNameProperty()), true);
                targetFolder.setLevel(metsLevels.get(levelType.getMatterhorn()));
            } catch (IOException | FileAlreadyExistsException | FileUtilExceptionListException | FolderNameIsEmptyException | FileOperationNotAllowedException | IllegalAccessException | InvocationTargetException e) {
                throw new ExportException("Could not create new folder", e);                
            }
        }
        // A copy is needed because the lambda below can only capture an effectively final
        // variable, and targetFolder may have been reassigned.
        NodeFolder finalTargetFolder = targetFolder;
        levelType.getField().forEach(field -> exportRecursively(objectToExport, field, finalTargetFolder));
    }

    /**
     * Joins the simple names of the enclosing classes, outermost first, without the package.
     * Example: a nested class Dokument inside EdiaktType gives "EdiaktType.Dokument"; a top-level
     * class gives only its simple name.
     */
    private String getClassNameForObject(Object objectToExport) {
        List<String> names = new ArrayList<>();
        Class<?> objClass = objectToExport.getClass();
        names.add(0, objClass.getSimpleName());
        do {
            objClass = objClass.getEnclosingClass();
            if (objClass != null) names.add(0, objClass.getSimpleName()); // outer classes
        } while (objClass != null);
        return String.join(".", names);
    }

    /**
     * Follows a dotted path such as "a.b" by calling getA() or isA(), then getB() or isB() on the
     * result. Any missing or null step throws, and the last value is returned through toString.
     */
    private String getProperty(Object object, String propertyAccessor) {
        Object traversedObject = object;
        for (String propName : propertyAccessor.split("\\.")) {
            Optional<Object> prop = getValueForField(traversedObject, propName);
            if (!prop.isPresent()) {
                throw new RequiredPropertyNotFoundException("Property '" +propName+"' was not found on object '" + getClassNameForObject(traversedObject) + "'"); 
            }
            traversedObject = prop.get();
        }
        return traversedObject.toString();
    }

    /**
     * Reads the field through its getter and dispatches on the mapping's export type. A missing
     * accessor or a null value is only logged at info level, and nothing is written.
     */
    private void exportRecursively(Object objectToExport, FieldType field, NodeFolder targetFolder) {
        Optional<Object> valueForField = getValueForField(objectToExport, field.getEdidoc());
        if (valueForField.isPresent()) {
            Object val = valueForField.get();
            switch (field.getType()) {
                case METADATA:
                    exportMetadata(val, targetFolder, field);
                    break;
                case PREMIS:
                    exportPremis(val, targetFolder);
                    break;
                case FIELD_NAME_BOOLEAN:
                    exportFieldNameBoolean(val, targetFolder, field);
                    break;
                case CDATA:
                    exportCdata(val, targetFolder, field);
                    break;
                case COMPLEX:
                    // Each element of a COMPLEX list is exported recursively into the same target
                    // folder, and each element needs its own class mapping.
                    if (val instanceof List<?>) {
                        ((List<?>) val).forEach(obj -> exportRecursively(obj, targetFolder));
                    } else {
                        exportRecursively(val, targetFolder);
                    }
                    break;
                case FILE:
                    exportFile(val, targetFolder);
                    break;
                default:
                    throw new InvalidMappingException("Undefined mapping property: " + field.getType().value());
            }
        } else {
            Logger.info("Failed to get value for field '" + field.getEdidoc() + "' from '" + objectToExport.getClass().getName() +"'");
        }

    }

    /**
     * A list is handled one element at a time. The mapping must declare both FILE_NAME and
     * FILE_URL, although only the URL is used to locate the file.
     */
    private void exportFile(Object objectToExport, NodeFolder targetFolder) {
        if (objectToExport instanceof List<?>) {
            ((List<?>) objectToExport).forEach(obj -> exportFile(obj, targetFolder));
            return;
        }
        String classNameForObject = getClassNameForObject(objectToExport);
        LevelType levelType = mappingAdapter.getMappedLevels().get(classNameForObject);
        if (missingRequiredProperties(levelType, MatterhornFieldType.FILE_NAME, MatterhornFieldType.FILE_URL)) {
            throw new InvalidMappingException(String.format("Mapping of: '%s' does not contain all file properties", classNameForObject));
        }

        Map<MatterhornFieldType, String> fieldToFilesMap = extractFileMap(objectToExport, levelType);
        String fileUrl = fieldToFilesMap.get(MatterhornFieldType.FILE_URL);
        try {
            // The URL is resolved against the unzipped SIP folder. A path that falls outside it
            // after normalization, such as "../x", is rejected and surfaces as ExportException.
            Path path = sourceSIPPath.resolve(fileUrl);
            Path basePath = sourceSIPPath.toAbsolutePath().normalize();
            if (!path.toAbsolutePath().normalize().startsWith(basePath)) {
                throw new IOException("File '" + fileUrl + "' lies outside of the SIP folder");
            }
            // The cast expects the URL to name a file; a folder would give a ClassCastException,
            // which the catch below does not handle.
            NodeFile fileNode = (NodeFile) targetFolder.insertFileOrFolder(path.toString(), true);
            fileNode.setLevel(metsLevels.get(levelType.getMatterhorn()));
        } catch (IOException | FileAlreadyExistsException | FileOperationNotAllowedException | FileUtilExceptionListException
                | FolderNameIsEmptyException | IllegalAccessException | InvocationTargetException e) {
            throw new ExportException("could not create file", e);
        }
    }

    /**
     * Turns each mapped object into one PREMIS event on the target folder. Date time, detail and
     * type must all be mapped. The outcome is always "Success", and a missing outcome detail
     * becomes an empty string.
     */
    private void exportPremis(Object objectToExport, NodeFolder targetFolder) {
        if (objectToExport instanceof List<?>) {
            ((List<?>) objectToExport).forEach(obj -> exportPremis(obj, targetFolder));
        } else {
            String classNameForObject = getClassNameForObject(objectToExport);
            LevelType levelType = mappingAdapter.getMappedLevels().get(classNameForObject);

            if (missingRequiredProperties(levelType,
                    MatterhornFieldType.PREMIS_EVENT_DATE_TIME, MatterhornFieldType.PREMIS_EVENT_DETAIL, MatterhornFieldType.PREMIS_EVENT_TYPE)) {
                throw new InvalidMappingException(String.format("Mapping of: '%s' does not contain all premis properties", classNameForObject));
            }

            Map<MatterhornFieldType, String> fieldToPremisMap = extractPremisMap(objectToExport, levelType);

            String eventDetail = fieldToPremisMap.get(MatterhornFieldType.PREMIS_EVENT_DETAIL);
            String eventDateTime = fieldToPremisMap.get(MatterhornFieldType.PREMIS_EVENT_DATE_TIME);
            String eventOutcomeDetail = fieldToPremisMap.get(MatterhornFieldType.PREMIS_EVENT_OUTCOME_DETAIL);
            String eventType = fieldToPremisMap.get(MatterhornFieldType.PREMIS_EVENT_TYPE);
            targetFolder.getMyDigiprov().addNewEvent(eventDateTime, eventType, eventDetail, "Success", eventOutcomeDetail == null ? "" : eventOutcomeDetail);
        }
    }

    /**
     * Absent or null values are dropped. CDATA-typed fields are marshalled to XML wrapped in
     * CDATA, and every other field uses toString. Collectors.toMap throws IllegalStateException if
     * two present fields map to the same Matterhorn type.
     */
    private Map<MatterhornFieldType, String> extractPremisMap(Object objectToExport, LevelType levelType) {
        return levelType.getField()
                .stream()
                .map(field -> new ImmutablePair<>(field, getValueForField(objectToExport, field.getEdidoc())))
                .filter(pair -> pair.getValue().isPresent())
                .map(pair -> new ImmutablePair<>(pair.getKey(), pair.getValue().get()))
                .map(pair -> {
                    if (pair.getKey().getType() == ExportType.CDATA) {
                        return new ImmutablePair<>(pair.getKey().getMatterhorn(), mapToCdata(pair.getValue()));
                    } else {
                        return new ImmutablePair<>(pair.getKey().getMatterhorn(), pair.getValue().toString());
                    }
                })
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    /**
     * Same pairing as for PREMIS but without CDATA handling; every value is converted with
     * toString, and duplicate Matterhorn keys also make toMap throw.
     */
    private Map<MatterhornFieldType, String> extractFileMap(Object objectToExport, LevelType levelType) {
        return levelType.getField()
                .stream()
                .map(field -> new ImmutablePair<>(field.getMatterhorn(), getValueForField(objectToExport, field.getEdidoc())))
                .filter(pair -> pair.getValue().isPresent())
                .map(pair -> new ImmutablePair<>(pair.getKey(), pair.getValue().get().toString()))
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    /**
     * True when there is no mapping, or when any required type is not among the Matterhorn types
     * of the mapped fields.
     */
    private boolean missingRequiredProperties(LevelType levelType, MatterhornFieldType... fieldTypes) {
        return levelType == null || ! levelType.getField()
                .stream()
                .map(FieldType::getMatterhorn)
                .collect(Collectors.toList()).containsAll(Arrays.asList(fieldTypes));
    }

    /**
     * Each value, or each list element, is converted to a CDATA string before it goes through the
     * normal metadata path.
     */
    private void exportCdata(Object val, NodeFolder targetFolder, FieldType field) {
        if (val instanceof List<?>) {
            List<String> cDataList = ((List<?>) val).stream().map(this::mapToCdata).collect(Collectors.toList());
            exportMetadata(cDataList, targetFolder, field);
        } else {
            exportMetadata(mapToCdata(val), targetFolder, field);
        }
    }

    @VisibleForTesting
    String mapToCdata(Object val) {
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(val.getClass());
            Marshaller marshaller = jaxbContext.createMarshaller();
            StringWriter stringWriter = new StringWriter();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
            JAXBElement rootElement = new JAXBElement(
                    new QName(val.getClass().getSimpleName().replaceAll("Type$", "")),
                    val.getClass(),
                    val);

            marshaller.marshal(rootElement, stringWriter);
            // The result has the form "<![CDATA[", newline, the formatted XML, newline, "]]>".
            return String.format("<![CDATA[\n%s\n]]>", stringWriter.toString());
        } catch (JAXBException e) {
            throw new ExportException("Could not write element to cdata", e);
        }
    }

    /**
     * When the value is true, the edidoc field name itself is stored as the metadata value; false
     * stores nothing, and a value that is not a Boolean throws.
     */
    private void exportFieldNameBoolean(Object isTrue, NodeFolder targetFolder, FieldType fieldType) {
        if (isTrue instanceof Boolean) {
            if ((Boolean) isTrue) {
                exportMetadata(fieldType.getEdidoc(), targetFolder, fieldType);
            }
        } else {
            throw new InvalidMappingException(String.format("Boolean type defined although object '%s' is not Boolean", fieldType.getEdidoc()));
        }
    }

    /**
     * UNIT_TITLE sets the folder title, and lists are appended after the existing values. Example:
     * two values already exist and the list has three elements, so three instances are added and
     * indices 2, 3 and 4 are set. A single value with no existing entries is written to index 0
     * without adding an instance; with existing entries, one instance is added first.
     */
    private void exportMetadata(Object val, NodeFolder targetFolder, FieldType fieldType) {
        try {
            if (val instanceof List<?>) {
                List<?> list = (List<?>) val;
                int alreadyExistingCount = targetFolder.getAllDynamicMetadataValuesForName(fieldType.getMatterhorn().value()).size();
                for (int i = 0; i < list.size(); i++) {
                    targetFolder.addDynamicMetadataElementInstanceWithName(fieldType.getMatterhorn().value());
                    targetFolder.setDynamicMetadataValueForName(fieldType.getMatterhorn().value(), alreadyExistingCount + i, list.get(i).toString());
                }
            } else if (fieldType.getMatterhorn().equals(MatterhornFieldType.UNIT_TITLE)) {
                targetFolder.setUnitTitle(val.toString());
            } else {
                int alreadyExistingCount = targetFolder.getAllDynamicMetadataValuesForName(fieldType.getMatterhorn().value()).size();
                if (alreadyExistingCount > 0) {
                    targetFolder.addDynamicMetadataElementInstanceWithName(fieldType.getMatterhorn().value());
                }
                targetFolder.setDynamicMetadataValueForName(fieldType.getMatterhorn().value(), alreadyExistingCount, val.toString());
            }
        } catch (IllegalAccessException | MetadataElementAllowedValuesException | MetadataElementSetterPostActionException
                | MetadataElementIsNotAllowedException | InvocationTargetException | LevelMetadataElementIsReadOnly
                | MetadataElementValidatorException | MetadataElementIsNotDefinedException | MetadataElementCantAddException
                | EvalError e) {
            // Every metadata failure is wrapped with the edidoc field name, the value and the
            // folder.
            throw new ExportException(String.format("Could not set for type: '%s', metadata: '%s' on Folder: ''%s",
                    fieldType.getEdidoc(),
                    val.toString(),
                    targetFolder.toString()), e);
        }
    }

    /**
     * Tries getX first, then isX. A getter that exists but returns null also falls through to the
     * is prefix.
     */
    private Optional<Object> getValueForField(Object objectContainingField, String fieldName) {
        Optional<Object> valueForField = getValueForField(objectContainingField, fieldName, "get");
        if (valueForField.isPresent()) return valueForField;
        return getValueForField(objectContainingField, fieldName, "is");
    }

    /**
     * Example: "dokument" with the prefix "get" calls getDokument(); getMethod only finds public
     * methods, and a no-argument one is required here. Missing methods and failed invocations are
     * logged at debug level and give an empty Optional.
     */
    private Optional<Object> getValueForField(Object objectContainingField, String fieldName, String methodPrefix) {
        String methodName = methodPrefix + StringUtils.capitalize(fieldName);
        try {
            Method method = objectContainingField.getClass().getMethod(methodName);
            return Optional.ofNullable(method.invoke(objectContainingField));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
            Logger.debug("Failed to get value for field '" + fieldName + "' with accessor " + methodName + " from '" + objectContainingField.getClass().getName() +"'", ex);
            return Optional.empty();
        }
    }

    /**
     * Reads content.xml from the SIP root with a StAX reader in which external entity support is
     * switched off. Any JAXB, stream or IO failure becomes InvalidSIPException.
     */
    @VisibleForTesting
    static EdiaktType unmarshalContentXml(Path sourceSIPPath) {
        Path metadataFilePath = sourceSIPPath.resolve(CONTENT_XML_FILE_NAME);
        try (InputStream metadataStream = Files.newInputStream(metadataFilePath)) {
            JAXBContext jaxbContext = JAXBContext.newInstance(CONTEXT_PATH_EDIDOC);
            Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
            // the content.xml comes from an untrusted SIP, so external entities are not resolved
            XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
            xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(metadataStream);
            @SuppressWarnings("unchecked")
            JAXBElement<EdiaktType> jaxbElement =  (JAXBElement<EdiaktType>) jaxbUnmarshaller.unmarshal(xmlStreamReader);
            return jaxbElement.getValue();
        } catch (JAXBException | XMLStreamException | IOException e) {
            throw new InvalidSIPException(String.format("Cannot unmarshal metadataFile '%s'", metadataFilePath), e);
        }
    }

    /**
     * Public so that callers can also clean up; the path fields keep their values afterwards.
     */
    public void cleanUp() {
        cleanupTempFile(sourceSIPPath);
        cleanupTempFile(tempFolderPath);
    }

    /**
     * Deletes the folder recursively only if it exists; a failure is logged and not rethrown.
     */
    private void cleanupTempFile(Path tempFilePath) {
        if (tempFilePath != null && tempFilePath.toFile().exists()) {
            try {
                FileUtils.deleteDirectory(tempFilePath.toFile());
            } catch (IOException e) {
                Logger.error("cannot cleanup temporary file: " + tempFilePath);
            }
        }
    }

    /**
     * Extracts the archive into the given folder and returns that same folder as the SIP root.
     */
    @VisibleForTesting
    Path unzip(Path zipPath, Path tempFolderPath) throws IOException {
        Logger.debug("Unzipping '" + zipPath);
        Zipper.unzip(zipPath.toAbsolutePath().toString(), tempFolderPath.toString());
        return tempFolderPath;
    }
    
}
