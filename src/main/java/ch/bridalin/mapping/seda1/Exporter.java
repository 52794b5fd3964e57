/*
 * Converts a METS document into a SEDA 1.0 ArchiveTransfer XML file and copies the referenced
 * content files into the SIP directory. exportMetsToSEDA builds the header, then one Archive, then
 * a tree of ArchiveObjects that mirrors the structMap tree, adding a Document for each file node.
 * Per-node metadata comes from the node's EAD component, its PREMIS objects and its dynamic
 * metadata, read through MetsExportFacade. The JAXB model is marshalled to disk, files are copied
 * by walking the finished model, and the written file is then reread with dom4j so that each
 * OtherMetadata element becomes an XML comment. A node-to-unique-file-name map is the only state
 * shared across the recursion.
 */
package ch.bridalin.mapping.seda1;

import ch.bridalin.darc.ead.C;
import ch.bridalin.darc.exceptions.MetadataElementIsNotDefinedException;
import ch.bridalin.darc.mdconfig.CSVMetadataValue;
import ch.bridalin.darc.mdconfig.LevelOfDescription;
import ch.bridalin.darc.mdconfig.MetadataElement;
import ch.bridalin.darc.mdconfig.RDFMetadataValue;
import ch.bridalin.darc.mets.Document;
import ch.bridalin.darc.mets.structmap.NodeAbstract;
import ch.bridalin.darc.mets.structmap.NodeFile;
import ch.bridalin.darc.mets.structmap.StructureMap;
import ch.bridalin.darc.premis.Event;
import ch.bridalin.mapping.ExporterSEDA;
import ch.bridalin.mapping.util.ExporterUtil;
import ch.bridalin.mapping.util.MetsExportFacade;
import ch.bridalin.tools.id.UniqueID;
import ch.bridalin.tools.out.Logger;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import fr.gouv.culture.archivesdefrance.seda.v1.AccessRestrictionRuleType;
import fr.gouv.culture.archivesdefrance.seda.v1.AppraisalRuleType;
import fr.gouv.culture.archivesdefrance.seda.v1.ArchiveObjectType;
import fr.gouv.culture.archivesdefrance.seda.v1.ArchiveTransferType;
import fr.gouv.culture.archivesdefrance.seda.v1.ArchiveType;
import fr.gouv.culture.archivesdefrance.seda.v1.ContentDescriptionType;
import fr.gouv.culture.archivesdefrance.seda.v1.CustodialHistoryType;
import fr.gouv.culture.archivesdefrance.seda.v1.DocumentType;
import fr.gouv.culture.archivesdefrance.seda.v1.ObjectFactory;
import fr.gouv.culture.archivesdefrance.seda.v1.OrganizationType;
import fr.gouv.culture.archivesdefrance.seda.v1.OtherMetadataType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.ArchivesBinaryObjectType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.ArchivesDurationType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.ArchivesHashcodeBinaryObjectType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.ArchivesIDType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CodeAccessRestrictionType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CodeAppraisalType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CodeDescriptionLevelType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CodeDocumentType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CodeKeywordType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CodeLanguageType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.CustodialHistoryItemType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.KeywordContentType;
import fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.MeasureType;

import info.lc.xmlns.premis_v2.EventComplexType;
import info.lc.xmlns.premis_v2.EventIdentifierComplexType;
import info.lc.xmlns.premis_v2.EventOutcomeInformationComplexType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

import un.unece.uncefact.codelist.draft.daf.accessrestrictioncode._2009_08_18.AccessRestrictionCodeType;
import un.unece.uncefact.codelist.draft.daf.appraisalcode._2009_08_18.AppraisalCodeType;
import un.unece.uncefact.codelist.draft.daf.descriptionlevelcode._2009_08_18.LevelDescriptionType;
import un.unece.uncefact.codelist.draft.daf.documenttypecode._2009_08_18.DocumentTypeCodeType;
import un.unece.uncefact.codelist.draft.daf.filetypecode._2011_11_03.FileTypeCodeType;
import un.unece.uncefact.codelist.draft.daf.keywordtypecode._2009_08_18.KeywordType;
import un.unece.uncefact.codelist.standard._6.recommendation20._7.MeasurementUnitCommonCodeContentType;
import un.unece.uncefact.codelist.standard.iana.mimemediatype._2011_02_16.MIMEMediaTypeContentType;
import un.unece.uncefact.data.standard.unqualifieddatatype._10.TextType;

/**
 * Holds no instance fields, so all working state (factories, the file-name map, the growing model)
 * is passed through method parameters and a single instance can serve repeated exports.
 */
public class Exporter implements ExporterSEDA {

    /**
     * Used as the description language whenever no language is found for a node, and always for
     * the Archive and its content description.
     */
    static final String DEFAULT_LANGUAGE_FRA = "fra";
    static final MeasurementUnitCommonCodeContentType SIZE_UNIT_CODE_AD = MeasurementUnitCommonCodeContentType.fromValue("AD"); // byte
    static final String EVENT_OUTCOME_ELEMENT_NAME = "eventOutcome";
    static final String EVENT_ELEMENT_NAME = "event";
    static final String PREMIS_PREFIX = "premis";
    /**
     * Compared case-sensitively against the first appraisal entry; only an exact match maps to
     * keeping, and every other value maps to destroying.
     */
    static final String METS_APPRAISAL_RULE_CODE_KEEP = "Keep";

    /**
     * The two JAXB packages are joined with ':' in getMarshaller, so a single context can marshal
     * SEDA types and the PREMIS events embedded inside them.
     */
    static final String CONTEXT_PATH_SEDA_V1 = "fr.gouv.culture.archivesdefrance.seda.v1";
    static final String CONTEXT_PATH_PREMIS = "info.lc.xmlns.premis_v2";
    /**
     * Pairs of namespace and schema location, written as the root element's schema-location
     * attribute; the SEDA schema is given as a bare relative file name.
     */
    static final String SCHEMA_LOCATION = "fr:gouv:culture:archivesdefrance:seda:v1.0 seda_v1-0_archivetransfer.xsd info:lc/xmlns/premis-v2 http://www.loc.gov/premis/v2/premis.xsd";
    /**
     * Matches by local name at any depth below the root, so elements are found whatever namespace
     * prefix the marshaller gave them.
     */
    static final String XPATH_OTHER_METADATA = ".//*[local-name() = 'OtherMetadata']";

    @Override
    public boolean exportMetsToSEDA(Path metsDocumentPath, Path sedaSIPPath, String operatorName) {
        Document metsDocument = null;
        try {
            // Opened read-only under the operator's name; the METS document is only read during
            // the export.
            metsDocument = Document.openReadOnly(metsDocumentPath.toString(), operatorName);
            // Resolves the XML file that receives the metadata from the SIP path; the same
            // sedaSIPPath is later used as the target root for copied files.
            Path sedaMetadataPath = ExporterUtil.getValidSEDAMetadataPath(sedaSIPPath);

            // Build the XML
            Marshaller marshaller = getMarshaller();
            // One SEDA factory is created per export and handed down to every builder method.
            ObjectFactory sedaObjectFactory = new ObjectFactory();

            // 1. Header
            ArchiveTransferType archiveTransferType = createArchiveTransfer(sedaObjectFactory, metsDocument);

            // 2. Archive and its archive objects, built from the structMap tree of the SIP document
            StructureMap structureMap = metsDocument.getStructureMap();
            // The root node feeds both the Archive (name, access rule, header custodial history)
            // and the top-level ArchiveObject built by the recursion, so its metadata appears at
            // both levels.
            NodeAbstract rootNode = structureMap.getRoot();
            ArchiveType archiveType = createArchive(rootNode, archiveTransferType, sedaObjectFactory);

            // Added to the Archive before the recursion fills it, so the Archive always holds
            // exactly one top-level ArchiveObject, which copyFiles later walks from.
            ArchiveObjectType rootAchiveObject = sedaObjectFactory.createArchiveObjectType();
            archiveType.getArchiveObject().add(rootAchiveObject);

            // Filled during the recursion: a file node registers its name before createDocument
            // reads it back for the Document's filename and URI.
            Map<NodeAbstract, String> nodesToUniqueFileNamesMap = new HashMap<>();

            createArchiveObjectRecursive(rootNode, rootAchiveObject, sedaObjectFactory, nodesToUniqueFileNamesMap);

            // Set all to the SEDA model class and serialize to file
            JAXBElement<ArchiveTransferType> archiveTransfer = sedaObjectFactory.createArchiveTransfer(archiveTransferType);

            // The try block closes the stream before postProcessOtherMetadata rereads the same
            // file, so the reader sees the complete marshalled output.
            try (OutputStream outputStream = new FileOutputStream(sedaMetadataPath.toFile())) {
                marshaller.marshal(archiveTransfer, outputStream);
                // Runs while the stream is still open, but it walks the in-memory model rather
                // than the file, so it does not depend on the bytes already written.
                copyFiles(metsDocument, archiveTransfer, sedaSIPPath);
            }

            /* postprocessing for OtherMetadata:
                - conversion of xsd:any elements into comments
             */
            postProcessOtherMetadata(sedaMetadataPath.toFile());

            // Reached only after marshalling, copying and post-processing have all completed
            // without an exception.
            return true;
        } catch (Exception e) {
            // Any exception from the steps above ends up here, including the rethrown
            // IllegalArgumentException for an unmappable access restriction code, so callers see
            // only a false result.
            Logger.error("error at exportMetsToSEDA because of: ", e);
            return false;
        }
    }

    /**
     * Turns each OtherMetadata element, whose xsd:any content holds a PREMIS event, into a comment
     * carrying that element's serialized XML, then overwrites the file in place.
     */
    static void postProcessOtherMetadata(File file) throws IOException, DocumentException {
        org.dom4j.Document domDocument = new SAXReader()
                .read(file);
        // The XPath returns only element nodes here, so every matched node can be treated as an
        // Element.
        List<Element> elements = domDocument.getRootElement().selectNodes(XPATH_OTHER_METADATA);
        for (Element element : elements) {
            // Serializes the element with its whole subtree, tags and namespaces included, into a
            // single-line string using the shared no-indent format.
            StringWriter stringWriter = writeElement(element, new StringWriter());
            Element parentElement = element.getParent();
            // The parent is read before detaching, because detach clears the element's parent
            // link.
            element.detach();
            // The comment is appended as the parent's last child, so it does not take the detached
            // element's old position among the siblings.
            parentElement.addComment(stringWriter.getBuffer().toString());
        }
        // The writer encodes in UTF-8 to match the encoding that getOutputFormat declares in the
        // XML header.
        try (OutputStream outputStream = new FileOutputStream(file);
                Writer oswriter = new OutputStreamWriter(outputStream, "utf-8")) {
            writeDocument(domDocument, oswriter);
        }
    }

    /**
     * Returns the same StringWriter it receives so the caller can read its buffer; closing the
     * XMLWriter does not affect the buffer, because closing a StringWriter has no effect.
     */
    static StringWriter writeElement(Element element, StringWriter writer) throws IOException {
        OutputFormat outformat = getOutputFormat();
        XMLWriter xmlWriter = new XMLWriter(writer, outformat);
        xmlWriter.write(element);
        xmlWriter.flush();
        // Flush comes before close so the whole serialized element reaches the writer.
        xmlWriter.close();
        return writer;
    }

    // -----------------------------------------------
    // A new OutputFormat for each writer: UTF-8, no indentation, no newlines
    private static OutputFormat getOutputFormat() {
        // A new OutputFormat for each call means that writeElement and writeDocument never share
        // mutable format settings.
        OutputFormat outformat = new OutputFormat();
        outformat.setEncoding("UTF-8");
        outformat.setIndent(false);
        outformat.setNewlines(false);
        return outformat;
    }

    /**
     * Writes the whole dom4j document to the caller's writer with the compact format and returns
     * that writer.
     */
    static Writer writeDocument(org.dom4j.Document document, Writer writer) throws IOException {
        OutputFormat outformat = getOutputFormat();
        XMLWriter xmlWriter = new XMLWriter(writer, outformat);
        xmlWriter.write(document);
        xmlWriter.flush();
        xmlWriter.close();
        return writer;
    }

    // -----------------------------------------------
    private ArchiveType createArchive(NodeAbstract rootNode, ArchiveTransferType archiveTransferType, ObjectFactory sedaObjectFactory) {

        // ArchiveType: Minimum OccurrenceS = 1, Maximum OccurrenceS = 1
        ArchiveType archiveType = sedaObjectFactory.createArchiveType();
        // The Archive is attached to the transfer first and then filled through the reference, so
        // the order of the following setters does not matter for the result.
        archiveTransferType.getArchive().add(archiveType);

        // ArchiveType: Absolute Identifier
        archiveType.setId(ExporterUtil.getIdForSEDA(UniqueID.getXML()));

        // ArchiveType: Language for DescriptionToken; Minimum OccurrenceS = 0, Maximum OccurrenceS = Unbounded  '# 2 CodeLanguageType'
        CodeLanguageType descriptionLanguage = createQualifieddatatypeObjectFactory().createCodeLanguageType();
        // Always French, whatever the language of the METS content.
        descriptionLanguage.setValue(DEFAULT_LANGUAGE_FRA);
        archiveType.getDescriptionLanguage().add(descriptionLanguage);

        // ArchiveType: Description; Minimum OccurrenceS = 0, Maximum OccurrenceS = 1    '# 9 ContentDescriptionToken'
        archiveType.setContentDescription(createContentDescriptionForArchive(rootNode, sedaObjectFactory));

        // ArchiveType: Name, taken from the label of the root node
        TextType archiveName = createTextType();
        // The Archive name uses the root node's label, while the ArchiveObjects below use each
        // node's unit title.
        archiveName.setValue(rootNode.getLabel());
        archiveType.setName(archiveName);

        // AccessRestriction
        AccessRestrictionRuleType accessRestrictionRule = createAccessRestrictionRule(rootNode, sedaObjectFactory);
        // createAccessRestrictionRule returns null when it finds neither a status nor a valid base
        // date; the else branch then sets an empty rule, so the Archive always carries an
        // AccessRestrictionRule.
        if (accessRestrictionRule != null) {
            archiveType.setAccessRestrictionRule(accessRestrictionRule);
        } else {
            accessRestrictionRule = sedaObjectFactory.createAccessRestrictionRuleType(); // don't leave the rootNode without an AccessRestriction
            archiveType.setAccessRestrictionRule(accessRestrictionRule);
        }
        return archiveType;
    }

    // -----------------------------------------------
    private Marshaller getMarshaller() throws JAXBException, PropertyException {

        // JAXB expects a colon-separated list of packages, so the context covers both the SEDA and
        // the PREMIS generated classes.
        JAXBContext sedaJAXBContext = JAXBContext.newInstance(CONTEXT_PATH_SEDA_V1 + ":" + CONTEXT_PATH_PREMIS);

        Marshaller marshaller = sedaJAXBContext.createMarshaller();
        // Formatted output adds indentation to the marshalled file.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        NamespacePrefixMapper mapper = new SEDA1NamespacePrefixMapper();
        // This property name is specific to the JAXB reference implementation;
        // SEDA1NamespacePrefixMapper supplies the namespace prefixes used in the output.
        marshaller.setProperty("com.sun.xml.bind.namespacePrefixMapper", mapper);
        marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, SCHEMA_LOCATION);
        return marshaller;
    }

    // -----------------------------------------------
    private void copyFiles(Document metsDocument, JAXBElement<ArchiveTransferType> archiveTransfer, Path sedaSIPPath) {

        // Only the first Archive is walked; exportMetsToSEDA creates exactly one, holding the
        // single root ArchiveObject.
        List<ArchiveObjectType> archiveObjectList = archiveTransfer.getValue().getArchive().get(0).getArchiveObject();

        copyFileRecursive(metsDocument, archiveObjectList, sedaSIPPath);
    }

    // -----------------------------------------------
    private void copyFileRecursive(Document metsDocument, List<ArchiveObjectType> archiveObjectList, Path sedaSIPPath) {
        Iterator<DocumentType> iterator = null;

        // Depth-first: each ArchiveObject copies its own Documents and then recurses into its
        // child ArchiveObjects, so files are copied in the same order as the structMap traversal.
        for (ArchiveObjectType archiveObject : archiveObjectList) {

            iterator = archiveObject.getDocument().iterator();
            while (iterator.hasNext()) {
                DocumentType document = iterator.next();
                String id = document.getId();
                // The URI was set in createDocument from the unique file name, so the copy target
                // matches the path recorded in the XML.
                String relPath = document.getAttachment().getUri();
                // The SEDA Document id is converted back into a METS id so the source file can be
                // found in the METS document.
                ExporterUtil.copyFile(metsDocument, ExporterUtil.getMETSId(id), sedaSIPPath, relPath);
            }

            copyFileRecursive(metsDocument, archiveObject.getArchiveObject(), sedaSIPPath);
        }

    }

    // -----------------------------------------------
    private ArchiveObjectType createArchiveObjectRecursive(NodeAbstract metsStructMapNode,
            ArchiveObjectType archiveObject,
            ObjectFactory sedaObjectFactory,
            Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
        // The node's administrative ID, converted to SEDA form, becomes the ArchiveObject's
        // identifier.
        String adminId = ExporterUtil.getIdForSEDA(metsStructMapNode.getAdmId());
        // ArchiveObjectType of root Folder: Minimum OccurrenceS = 1, Maximum OccurrenceS = 1   => Absolute Identifier
        archiveObject.setId(adminId);

        TextType title = createTextType();
        String fileOrFolderName = metsStructMapNode.getUnitTitle();

        if (metsStructMapNode.isFile()) {
            // Must run before createDocument, which looks up this node's entry in the map; a
            // missing entry leaves the filename and URI based on null.
            ExporterUtil.addUniqueFileName(metsStructMapNode, nodesToUniqueFileNamesMap);
        }

        // The title is the unit title as stored, even for file nodes that received a separate
        // unique file name.
        title.setValue(fileOrFolderName);
        archiveObject.setName(title);

        createArchiveObjectContentDescription(metsStructMapNode, archiveObject, sedaObjectFactory);

        // ArchiveObjectType: AccessRestriction
        AccessRestrictionRuleType accessRestrictionRule = createAccessRestrictionRule(metsStructMapNode, sedaObjectFactory);
        // A null rule is simply left out here, unlike the Archive, which always gets a rule.
        if (accessRestrictionRule != null) {
            archiveObject.setAccessRestrictionRule(accessRestrictionRule);
        }

        // AppraisalRuleType
        createAppraisalRule(metsStructMapNode, archiveObject, sedaObjectFactory);

        // Create Document if metsStructMapNode is a NodeFile
        createDocument(metsStructMapNode, archiveObject, sedaObjectFactory, nodesToUniqueFileNamesMap);

        // Each child node becomes a nested ArchiveObject
        int childCount = metsStructMapNode.getChildCount();

        // The children are visited in structMap order, so sibling ArchiveObjects keep the METS
        // ordering.
        for (int i = 0; i < childCount; i++) {

            // The cast assumes every child in the structMap tree is a NodeAbstract; any other type
            // would throw ClassCastException and abort the export.
            NodeAbstract metsChildNode = (NodeAbstract) metsStructMapNode.getChildAt(i);

            // Each child ArchiveObject is attached to its parent before being filled, matching how
            // the root ArchiveObject is handled.
            ArchiveObjectType childAchiveObject = sedaObjectFactory.createArchiveObjectType();
            archiveObject.getArchiveObject().add(childAchiveObject);

            createArchiveObjectRecursive(metsChildNode, childAchiveObject, sedaObjectFactory, nodesToUniqueFileNamesMap);
        }

        return archiveObject;
    }

    // -----------------------------------------------
    private void createArchiveObjectContentDescription(NodeAbstract metsStructMapNode, ArchiveObjectType archiveObject, ObjectFactory sedaObjectFactory) {
        // ArchiveObjectType: Description; Minimum OccurrenceS = 0, Maximum OccurrenceS = 1 => '# 9 ContentDescriptionToken'
        ContentDescriptionType contentDescription = createContentDescription(metsStructMapNode, sedaObjectFactory);

        // ContentDescriptionType: CustodialHistory;  Minimum OccurrenceS = 0, Maximum OccurrenceS = 1   => '# 9 CustodialHistoryToken'
        List<String> archivalHistory = MetsExportFacade.getEADComponent(metsStructMapNode).getArchivalHistory();
        // A CustodialHistory is created only when at least one archival-history entry exists, so
        // no empty element is emitted.
        if (archivalHistory != null && archivalHistory.size() > 0) {

            createCustodialHistory(archivalHistory, contentDescription, sedaObjectFactory);
        }

        // ContentDescriptionType: Keywords
        createKeywords(metsStructMapNode, contentDescription, sedaObjectFactory);

        // ContentDescriptionType: OriginatingAgency
        createOriginatingAgency(metsStructMapNode, contentDescription, sedaObjectFactory);

        // Adds the PREMIS events last, after the keywords and agency; postProcessOtherMetadata
        // later turns them into comments.
        createOtherMetadataPremisEvent(metsStructMapNode, contentDescription, sedaObjectFactory);

        // The content description is attached only once it is complete.
        archiveObject.setContentDescription(contentDescription);
    }

    // -----------------------------------------------
    private ContentDescriptionType createContentDescription(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory) {
        ContentDescriptionType contentDescription = sedaObjectFactory.createContentDescriptionType();

        // The node's level is mapped onto the SEDA level code list, with FILE as the fallback.
        CodeDescriptionLevelType levelType = getLevelType(metsStructMapNode, sedaObjectFactory);
        contentDescription.setDescriptionLevel(levelType);

        // ArchiveObjectType/ContentDescriptionType:Description
        List<String> scopeContent = MetsExportFacade.getEADComponent(metsStructMapNode).getScopeContent();
        if (scopeContent != null && scopeContent.size() > 0) {		// scopeContent is repeatable - take the first one
            TextType description = createTextType();
            description.setValue(scopeContent.get(0));
            contentDescription.setDescription(description);
        }

        // ContentDescriptionType Language
        String language = MetsExportFacade.getLanguage(metsStructMapNode);
        CodeLanguageType codeLanguageType = createQualifieddatatypeObjectFactory().createCodeLanguageType();
        if (language != null) {
            codeLanguageType.setValue(language);
        } else {
            codeLanguageType.setValue(DEFAULT_LANGUAGE_FRA);
        }
        contentDescription.getLanguage().add(codeLanguageType);

        // ArchiveObjectType/ContentDescriptionType:OldestDate
        List<String> from = MetsExportFacade.getEADComponent(metsStructMapNode).getFrom();
        // Only the first "from" date is used, parsed with the pattern yyyy-MM-dd; for example
        // "1998-03-01" becomes the OldestDate.
        if (from != null && from.size() > 0) {
            contentDescription.setOldestDate(ExporterUtil.getXMLGregorianCalendarDATE(from.get(0), "yyyy-MM-dd"));
        }

        // ArchiveObjectType/ContentDescriptionType:LatestDate
        List<String> to = MetsExportFacade.getEADComponent(metsStructMapNode).getTo();
        // The LatestDate follows the same rule as the OldestDate, using the first "to" value.
        if (to != null && to.size() > 0) {
            contentDescription.setLatestDate(ExporterUtil.getXMLGregorianCalendarDATE(to.get(0), "yyyy-MM-dd"));
        }
        return contentDescription;
    }

    // -----------------------------------------------
    private ContentDescriptionType createContentDescriptionForArchive(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory) {
        ContentDescriptionType contentDescription = sedaObjectFactory.createContentDescriptionType();

        // The level computed from the node is overwritten on the next line, so the Archive's
        // description level is always FILE.
        CodeDescriptionLevelType levelType = getLevelType(metsStructMapNode, sedaObjectFactory);
        levelType.setValue(LevelDescriptionType.FILE);
        contentDescription.setDescriptionLevel(levelType);

        // ContentDescriptionType Language
        CodeLanguageType codeLanguageType = createQualifieddatatypeObjectFactory().createCodeLanguageType();
        // The Archive's content language is always French, ignoring any language on the root node.
        codeLanguageType.setValue(DEFAULT_LANGUAGE_FRA);
        contentDescription.getLanguage().add(codeLanguageType);

        // ContentDescriptionType: CustodialHistory;  Minimum OccurrenceS = 0, Maximum OccurrenceS = 1   => '# 9 CustodialHistoryToken'
        CustodialHistoryType custodialHistory = createCustodialHistoryFromHeader(metsStructMapNode, sedaObjectFactory);
        contentDescription.setCustodialHistory(custodialHistory);

        return contentDescription;
    }

    // -----------------------------------------------
    private void createOtherMetadataPremisEvent(NodeAbstract metsStructMapNode, ContentDescriptionType contentDescription, ObjectFactory sedaObjectFactory) {
        // Each PREMIS event in the node's digiprov section produces its own OtherMetadata entry; a
        // node with no events produces none.
        Iterator<Event> iterator = MetsExportFacade.getDigiprovWithPremis(metsStructMapNode).getEvents().iterator();
        Event darcPremisEvent;
        while (iterator.hasNext()) {
            darcPremisEvent = iterator.next();
            JAXBElement<EventComplexType> event = createPremisEventElement(darcPremisEvent);
            OtherMetadataType otherMetadataType = sedaObjectFactory.createOtherMetadataType();
            // The PREMIS event fills the xsd:any slot, which is why getMarshaller's context must
            // include the PREMIS package.
            otherMetadataType.setAny(event);	// <-- <xsd:any> element
            contentDescription.getOtherMetadata().add(otherMetadataType);
        }
    }

    // -----------------------------------------------
    private JAXBElement<EventComplexType> createPremisEventElement(Event darcPremisEvent) {

        // A new PREMIS factory is created for each event.
        info.lc.xmlns.premis_v2.ObjectFactory premisObjectFactory	= new info.lc.xmlns.premis_v2.ObjectFactory();
        EventComplexType eventComplexType = premisObjectFactory.createEventComplexType();
        eventComplexType.setEventDateTime(darcPremisEvent.getDateTime());
        eventComplexType.setEventDetail(darcPremisEvent.getDetail());
        EventIdentifierComplexType eventIdentifierComplexType = premisObjectFactory.createEventIdentifierComplexType();
        // The event identifier value is converted to SEDA identifier form, just like the
        // ArchiveObject and Document IDs.
        eventIdentifierComplexType.setEventIdentifierValue(ExporterUtil.getIdForSEDA(darcPremisEvent.getId()));
        eventIdentifierComplexType.setEventIdentifierType(darcPremisEvent.getIdType());
        eventComplexType.setEventIdentifier(eventIdentifierComplexType);
        eventComplexType.setEventType(darcPremisEvent.getType());

        EventOutcomeInformationComplexType eventOutcomeInformation = premisObjectFactory.createEventOutcomeInformationComplexType();
        // The outcome is wrapped in a named JAXBElement because the outcome information content is
        // a generic list that needs an explicit element name for each entry.
        QName eventOutComeQName = new QName("info:lc/xmlns/premis-v2", EVENT_OUTCOME_ELEMENT_NAME, PREMIS_PREFIX);
        JAXBElement<String> eventOutcome = new JAXBElement<String>(eventOutComeQName, String.class, darcPremisEvent.getOutcome());
        eventOutcomeInformation.getContent().add(eventOutcome);
        eventComplexType.getEventOutcomeInformation().add(eventOutcomeInformation);

        // Naming the root element premis:event lets the event be marshalled as an xsd:any child
        // without its own root annotation.
        QName qName	= new QName("info:lc/xmlns/premis-v2", EVENT_ELEMENT_NAME, PREMIS_PREFIX);
        return new JAXBElement<EventComplexType>(qName, EventComplexType.class, eventComplexType);
    }

    // -----------------------------------------------
    private void createOriginatingAgency(NodeAbstract metsStructMapNode, ContentDescriptionType contentDescription, ObjectFactory sedaObjectFactory) {
        // ContentDescriptionType: OriginatingAgency; Has Children
        List<String> originationAgency = MetsExportFacade.getEADComponent(metsStructMapNode).getOriginationAgency();	// [] = Repeatable
        // Only the first origination agency is exported, as the identification of a single
        // OriginatingAgency; any further entries are ignored.
        if (originationAgency != null && originationAgency.size() > 0) {
            OrganizationType organizationType = sedaObjectFactory.createOrganizationType();

            ArchivesIDType identifierType = createQualifieddatatypeObjectFactory().createArchivesIDType();
            identifierType.setValue(originationAgency.get(0));
            organizationType.setIdentification(identifierType);

            contentDescription.getOriginatingAgency().add(organizationType);
        }
    }

    // -----------------------------------------------
    private void createKeywords(NodeAbstract metsStructMapNode, ContentDescriptionType contentDescription, ObjectFactory sedaObjectFactory) {

        // Nine fixed pairs of keyword type and metadata accessor; the call order sets the keyword
        // order in the output, grouped by type.
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.CORPNAME, metsStructMapNode, "institution");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.FAMNAME, metsStructMapNode, "familyName");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.FUNCTION, metsStructMapNode, "function");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.GENREFORM, metsStructMapNode, "objectType");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.GEOGNAME, metsStructMapNode, "geogName");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.NAME, metsStructMapNode, "keyword");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.OCCUPATION, metsStructMapNode, "occupation");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.PERSNAME, metsStructMapNode, "creator");
        createKeywordGeneric(sedaObjectFactory, contentDescription, KeywordType.SUBJECT, metsStructMapNode, "subjectGeneral");
    }

    // -----------------------------------------------
    private void createKeywordGeneric(ObjectFactory sedaObjectFactory, ContentDescriptionType contentDescription,
            KeywordType keywordTypeValue, NodeAbstract metsStructMapNode, String accessorName) {
        List<String> values = null;
        try {
            // The NoCheck accessor is reflection-based; each reflective or undefined-element
            // failure is logged and treated as if there were no values.
            values = metsStructMapNode.getAllDynamicMetadataValuesForName_NoCheck(accessorName);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | MetadataElementIsNotDefinedException e) {
            Logger.warn("Error reading metadata values for accessor '" + accessorName + "'");
            values = null;
        }
        // Null or empty lists produce no keywords for this type.
        if (values == null || values.size() == 0) {
            return;
        }

        MetadataElement metadataElement = MetsExportFacade.getMetadataElement(metsStructMapNode, accessorName);
        // A null metadata element makes both flags false, so the values are exported verbatim
        // without a reference.
        boolean isMetadataElementOfTypeRDF = metadataElement != null && (metadataElement.getValueType().equals(MetadataElement.VALUE_TYPE.skosFile));
        boolean isMetadataElementOfTypeCSV = metadataElement != null && (metadataElement.getValueType().equals(MetadataElement.VALUE_TYPE.csvFile));

        for (String value : values) {
            // Empty strings are skipped, so a list like ["", "x"] yields a single keyword.
            if (!value.isEmpty()) {
                String reference = null;
                if (isMetadataElementOfTypeRDF) {
                    // For SKOS-backed elements the stored value is a reference: it moves into
                    // KeywordReference and the content becomes its label, in English or the
                    // default language.
                    reference = value;
                    value = RDFMetadataValue.getRDFLabelENorDefault(metadataElement.getRdfAllowedValues(), reference);
                } else if (isMetadataElementOfTypeCSV) {
                    // CSV-backed elements follow the same swap, but the content is the English
                    // label from the CSV allowed values.
                    reference = value;
                    value = CSVMetadataValue.getCSVLabelEN(metadataElement.getCsvAllowedValues(), reference);
                }
                createKeyword(sedaObjectFactory, contentDescription, keywordTypeValue, value, reference);
            }
        }
    }

    // -----------------------------------------------
    private void createKeyword(ObjectFactory sedaObjectFactory, ContentDescriptionType contentDescription,
            KeywordType keywordTypeValue, String content, String reference) {
        fr.gouv.culture.archivesdefrance.seda.v1.KeywordType keywordType = sedaObjectFactory.createKeywordType();

        CodeKeywordType type = createQualifieddatatypeObjectFactory().createCodeKeywordType();
        type.setValue(keywordTypeValue);
        keywordType.setKeywordType(type);

        KeywordContentType keywordContent = createQualifieddatatypeObjectFactory().createKeywordContentType();
        keywordContent.setValue(content);
        keywordType.setKeywordContent(keywordContent);

        // A KeywordReference is written only for RDF or CSV values; plain values carry content and
        // type alone.
        if (reference != null) {
            ArchivesIDType archivesIDType = createQualifieddatatypeObjectFactory().createArchivesIDType();
            archivesIDType.setValue(reference);
            keywordType.setKeywordReference(archivesIDType);
        }

        contentDescription.getKeyword().add(keywordType);
    }

    // -----------------------------------------------
    private void createCustodialHistory(List<String> archivalHistoryList, ContentDescriptionType contentDescription, ObjectFactory sedaObjectFactory) {
        CustodialHistoryType custodialHistory = sedaObjectFactory.createCustodialHistoryType();
        // The history is attached before the items are added, and the items keep the order of the
        // input list.
        contentDescription.setCustodialHistory(custodialHistory);

        Iterator<String> iterator = archivalHistoryList.iterator();
        while (iterator.hasNext()) {
            createCustodialHistoryItem(iterator.next(), custodialHistory);
        }
    }

    // -----------------------------------------------
    private void createCustodialHistoryItem(String custodialHistoryItemValue, CustodialHistoryType custodialHistory) {
        CustodialHistoryItemType custodialHistoryItem = createQualifieddatatypeObjectFactory().createCustodialHistoryItemType();
        custodialHistoryItem.setValue(custodialHistoryItemValue);
        custodialHistory.getCustodialHistoryItem().add(custodialHistoryItem);
    }

    // -----------------------------------------------
    private CustodialHistoryType createCustodialHistoryFromHeader(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory) {
        // The header PREMIS object belongs to the whole document, so every node passed here gives
        // the same two items.
        ch.bridalin.darc.premis.Object headerPremisObject = MetsExportFacade.getHeaderPremisObject(metsStructMapNode.getDocument());
        CustodialHistoryType custodialHistory = sedaObjectFactory.createCustodialHistoryType();
        createCustodialHistoryItem(headerPremisObject.getSwName(), custodialHistory);
        createCustodialHistoryItem(headerPremisObject.getSwType(), custodialHistory);
        return custodialHistory;
    }

    // -----------------------------------------------
    private CodeDescriptionLevelType getLevelType(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory) {

        LevelOfDescription metsLevel = metsStructMapNode.getLevel();

        CodeDescriptionLevelType levelType = createQualifieddatatypeObjectFactory().createCodeDescriptionLevelType();
        try {

            // getName is called before the mapping, so a node with a null level throws a
            // NullPointerException here, outside the catch.
            Logger.debug("getLevelType: " + metsLevel.getName() + " for " + metsStructMapNode.getLabel());

            // Lower-casing lets a name such as "File" match the lower-case code value "file".
            levelType.setValue(	LevelDescriptionType.fromValue(metsLevel.getName().toLowerCase()));
        } catch (IllegalArgumentException e) {
            // Any name that fromValue rejects falls back to FILE and logs a warning instead of
            // failing the export.
            levelType.setValue(LevelDescriptionType.FILE);
            Logger.warn("catch IllegalArgumentException at getLevelType(). " + metsLevel.getName().toLowerCase() +
                    " cannot be mapped to the LevelDescriptionType, so use a default.");
        }
        return levelType;
    }

    // -----------------------------------------------
    private fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.ObjectFactory createQualifieddatatypeObjectFactory() {
        return new fr.gouv.culture.archivesdefrance.seda.v1_0.qualifieddatatype._1.ObjectFactory();
    }

    // -----------------------------------------------
    private TextType createTextType() {
        return new un.unece.uncefact.data.standard.unqualifieddatatype._10.ObjectFactory().createTextType();
    }

    // -----------------------------------------------
    private ArchiveTransferType createArchiveTransfer(ObjectFactory sedaObjectFactory, Document metsDocument) {
        ArchiveTransferType archiveTransferType = new ArchiveTransferType();
        // The transfer date is the moment of export, not any date stored in METS.
        archiveTransferType.setDate(ExporterUtil.getNewXMLGregorianCalendar());

        // The header's administrative ID serves both as the transfer's id attribute and as its
        // TransferIdentifier value.
        String headerAdmId = MetsExportFacade.getHeaderAdmId(metsDocument);
        archiveTransferType.setId(headerAdmId);

        ArchivesIDType identifierType = createQualifieddatatypeObjectFactory().createArchivesIDType();
        identifierType.setValue(headerAdmId);
        archiveTransferType.setTransferIdentifier(identifierType);

        // The archival and transferring agencies both come from the submission agreement and are
        // exported as bare identifications.
        String archivalAgency = MetsExportFacade.getArchivalAgencyFromSubmissionAgreement(metsDocument);
        OrganizationType organizationType = createOrganizationType(sedaObjectFactory, archivalAgency);
        archiveTransferType.setArchivalAgency(organizationType);

        String transferringAgency = MetsExportFacade.getTransferringAgencyFromSubmissionAgreement(metsDocument);
        OrganizationType transferringAgencyOrganization = createOrganizationType(sedaObjectFactory, transferringAgency);
        archiveTransferType.setTransferringAgency(transferringAgencyOrganization);

        return archiveTransferType;
    }

    // -----------------------------------------------
    private OrganizationType createOrganizationType(ObjectFactory sedaObjectFactory, String identifierTypeValue) {
        // Builds an organization that carries only an identification set to the given value, with
        // no other fields.
        OrganizationType organizationType = sedaObjectFactory.createOrganizationType();
        ArchivesIDType identification = createQualifieddatatypeObjectFactory().createArchivesIDType();
        identification.setValue(identifierTypeValue);
        organizationType.setIdentification(identification);
        return organizationType;
    }

    // -----------------------------------------------
    private AccessRestrictionRuleType createAccessRestrictionRule(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory) {

        C eadComponent = MetsExportFacade.getEADComponent(metsStructMapNode);
        boolean dataFound = false;
        AccessRestrictionRuleType accessRuleType = sedaObjectFactory.createAccessRestrictionRuleType();

        // A status that is null or empty adds no Code element.
        String accessRestrictionStatus = MetsExportFacade.getAccessRestrictionStatus(metsStructMapNode);
        if (accessRestrictionStatus != null && !accessRestrictionStatus.isEmpty()) {
            CodeAccessRestrictionType codeAccessRestrictionType = createQualifieddatatypeObjectFactory().createCodeAccessRestrictionType();

            AccessRestrictionCodeType accessRestrictionCode = null;
            try {
                // Unlike unknown levels, MIME types or PUIDs, an unknown access code is fatal: it
                // is logged and rethrown, so exportMetsToSEDA returns false.
                accessRestrictionCode = AccessRestrictionCodeType.fromValue(accessRestrictionStatus);
            } catch (IllegalArgumentException e) {
                Logger.error("catch IllegalArgumentException at createAccessRestrictionRule(): " + accessRestrictionStatus + " cannot be mapped to a AccessRestrictionCodeType, so stop the export");
                throw e;
            }

            codeAccessRestrictionType.setValue(accessRestrictionCode);
            accessRuleType.setCode(codeAccessRestrictionType);
            dataFound = true;
        }
        List<String> accessRestrictionPeriodBaseYear = eadComponent.getAccessRestrictionPeriodBaseYear();
        if (accessRestrictionPeriodBaseYear != null && accessRestrictionPeriodBaseYear.size() > 0) {
            // Only the first base-year entry is used, parsed as yyyy-MM-dd; the null check below
            // keeps an unparsed value from counting as data.
            XMLGregorianCalendar startDate = ExporterUtil.getXMLGregorianCalendarDATE(accessRestrictionPeriodBaseYear.get(0), "yyyy-MM-dd");
            if (startDate != null) {
                accessRuleType.setStartDate(startDate);
                dataFound = true;
            }
        } else {
            // With no base year the start date becomes the current time, but dataFound is not set,
            // so this alone does not make the rule returned.
            accessRuleType.setStartDate(ExporterUtil.getXMLGregorianCalendar(System.currentTimeMillis()));
        }

        // The rule is returned only when a code or a parsed base date was found; for example, an
        // empty status with no base years yields null.
        if (dataFound) {
            return accessRuleType;
        }

        return null;
    }

    // -----------------------------------------------
    private void createAppraisalRule(NodeAbstract metsStructMapNode, ArchiveObjectType archiveObject, ObjectFactory sedaObjectFactory) {
        boolean dataFound = false;
        C eadComponent = MetsExportFacade.getEADComponent(metsStructMapNode);
        AppraisalRuleType appraisalRule = sedaObjectFactory.createAppraisalRuleType();

        List<String> appraisalAndDestruction = eadComponent.getAppraisalAndDestruction();	// [] = Repeatable
        // The appraisal code is set only when appraisal entries exist, and only the first entry
        // decides it.
        if (appraisalAndDestruction != null && appraisalAndDestruction.size() > 0) {

            CodeAppraisalType codeAppraisal = createQualifieddatatypeObjectFactory().createCodeAppraisalType();
            AppraisalCodeType value = getAppraisalCode(appraisalAndDestruction);
            codeAppraisal.setValue(value);
            appraisalRule.setCode(codeAppraisal);
            dataFound = true;
        }

        String retentionPolicy = MetsExportFacade.getRententionPolicy(metsStructMapNode);
        if (retentionPolicy != null && !retentionPolicy.isEmpty()) {

            ArchivesDurationType archivesDuration = createQualifieddatatypeObjectFactory().createArchivesDurationType();
            Duration duration = null;
            try {
                // The policy must be an XML Schema duration such as "P10Y"; a value like "10
                // years" throws, is logged, and leaves the duration out.
                duration = DatatypeFactory.newInstance().newDuration(retentionPolicy);
                archivesDuration.setValue(duration);	// duration ~ "P0Y0M0DT0H0M0S"
                appraisalRule.setDuration(archivesDuration);
                dataFound = true;
            } catch (Exception e) {
                Logger.error("error at createAppraisalRule: ", e);
            }
        }

        List<String> retentionPeriodBaseYear = eadComponent.getRetentionPeriodBaseYear();	// [] = Repeatable
        if (retentionPeriodBaseYear != null && retentionPeriodBaseYear.size() > 0) {	// StartDate
            XMLGregorianCalendar startDate = ExporterUtil.getXMLGregorianCalendarDATE(retentionPeriodBaseYear.get(0), "yyyy-MM-dd");
            // Unlike the access rule, the start date here counts as data even if parsing returned
            // null.
            appraisalRule.setStartDate(startDate);
            dataFound = true;
        } else {
            // With no base year the start date becomes the current time, without setting
            // dataFound.
            appraisalRule.setStartDate(ExporterUtil.getXMLGregorianCalendar(System.currentTimeMillis()));
        }

        // The rule is attached only when a code, a duration or a base year was found; otherwise
        // the ArchiveObject has no AppraisalRule.
        if (dataFound) {
            archiveObject.setAppraisalRule(appraisalRule);
        }
    }

    // -----------------------------------------------
    private AppraisalCodeType getAppraisalCode(List<String> metsAppraisalAndDestruction) {

        // Example: ["Keep", ...] gives CONSERVER, while ["keep"] or ["Destroy"] give DETRUIRE. The
        // caller ensures the list is non-empty.
        if (METS_APPRAISAL_RULE_CODE_KEEP.equals(metsAppraisalAndDestruction.get(0))) {// Term <AppraisalCode> = 'CONSERVER'
            return AppraisalCodeType.CONSERVER;
        } else {
            return AppraisalCodeType.DETRUIRE;
        }
    }

    // -----------------------------------------------
    private void createDocument(NodeAbstract metsStructMapNode, ArchiveObjectType archiveObject, ObjectFactory sedaObjectFactory,
            Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {

        // Only file nodes get a Document
        if (metsStructMapNode instanceof NodeFile) {

            // The type check means folder nodes return without a Document and without touching the
            // file-name map.
            DocumentType document = sedaObjectFactory.createDocumentType();

            // DocumentType: Absolute Identifier
            String fileId = ExporterUtil.getIdForSEDA(((NodeFile) metsStructMapNode).getFileId());
            // The Document id is built from the METS file ID, and copyFileRecursive converts it
            // back to find the source file.
            document.setId(fileId);

            // DocumentType: Filename and Attachment
            ArchivesBinaryObjectType archivesBinaryObject = createQualifieddatatypeObjectFactory().createArchivesBinaryObjectType();

            // Reads the name registered earlier in createArchiveObjectRecursive; the same value
            // feeds both the filename and the URI below.
            String uniqueFileName = getUniqueFileName((NodeFile) metsStructMapNode, nodesToUniqueFileNamesMap);
            archivesBinaryObject.setFilename(uniqueFileName);

            // This one PREMIS object supplies the format ID, description, fingerprint and size
            // below.
            ch.bridalin.darc.premis.Object premisObject = MetsExportFacade.getPremisObject(metsStructMapNode);

            // ArchivesBinaryObjectType: Format
            Optional<String> formatId = getFormatId(premisObject);
            // An absent or disallowed PUID leaves Format unset rather than failing.
            if (formatId.isPresent()) {
                archivesBinaryObject.setFormat(formatId.get());
            }

            // ArchivesBinaryObjectType: mimeCode
            ch.bridalin.darc.mets.filesec.File metsFile = ((NodeFile) metsStructMapNode).getMyFileSectionFile();
            // An absent or disallowed MIME type leaves mimeCode unset.
            Optional<MIMEMediaTypeContentType> mimeCode = getMimeCode(metsFile);
            if (mimeCode.isPresent()) {
                archivesBinaryObject.setMimeCode(mimeCode.get());
            }

            // ArchivesBinaryObjectType: URI
            archivesBinaryObject.setUri(ExporterUtil.getSEDA_Uri(uniqueFileName));

            // The attachment is set after its filename, format, MIME code and URI are all filled
            // in.
            document.setAttachment(archivesBinaryObject);

            // DocumentType: Description
            TextType description = createTextType();
            // The Document's description holds the PREMIS format name, not any text about the
            // file's contents.
            description.setValue(premisObject.getFormatName());
            document.setDescription(description);

            // DocumentType: Fingerprint
            ArchivesHashcodeBinaryObjectType integrity = createQualifieddatatypeObjectFactory().createArchivesHashcodeBinaryObjectType();
            // The algorithm name is copied as given from PREMIS.
            integrity.setAlgorithme(premisObject.getMessageDigestAlgorithm());
            try { // Fingerprint  ~ premisObject.getMessageDigest()
                // The value is the UTF-8 bytes of the digest string exactly as stored in PREMIS.
                integrity.setValue(premisObject.getMessageDigest().getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.error("error at createDocument: ", e);
            }
            document.setIntegrity(integrity);

            // DocumentType: LastModified date
            long ioFileLastModified = metsFile.getFile().lastModified();
            // Issue is taken from the file's last-modified time on disk, in milliseconds.
            XMLGregorianCalendar lastModifiedCalendar = ExporterUtil.getXMLGregorianCalendar(ioFileLastModified);
            document.setIssue(lastModifiedCalendar);

            // DocumentType: Size
            MeasureType measure = createQualifieddatatypeObjectFactory().createMeasureType();
            // The PREMIS size string is parsed as a long; for example "2048" becomes 2048 with the
            // byte unit. A non-numeric size throws and aborts the export.
            BigDecimal size = BigDecimal.valueOf(Long.valueOf(premisObject.getSize()));
            measure.setValue(size);
            measure.setUnitCode(SIZE_UNIT_CODE_AD);
            document.setSize(measure);

            // DocumentType: Type;  Minimum OccurrenceS = 0, Maximum OccurrenceS = Unbounded  => '# 2 CodeDocumentType'
            List<String> sourceType = MetsExportFacade.getEADComponent(metsStructMapNode).getSourceType();
            // Only the first source type is used, and only if it exists in the SEDA document type
            // code list.
            if (sourceType != null && sourceType.size() > 0) {
                CodeDocumentType type = createQualifieddatatypeObjectFactory().createCodeDocumentType();
                try {
                    type.setValue(DocumentTypeCodeType.fromValue(sourceType.get(0)));
                    document.getType().add(type);
                } catch (IllegalArgumentException e) {
                    // A disallowed source type is logged and left out; the Document is still
                    // added.
                    Logger.warn(String.format("source type '%s' not allowed in SEDA1", sourceType.get(0)));
                }
            }
            // The Document joins the ArchiveObject only after all its fields are set, so an
            // exception above leaves no half-built Document in the model.
            archiveObject.getDocument().add(document);
        }
    }

    // -----------------------------------------------
    private Optional<MIMEMediaTypeContentType> getMimeCode(ch.bridalin.darc.mets.filesec.File metsFile) {

        Optional<MIMEMediaTypeContentType> mimeTypeOptional = Optional.empty();

        String mimeType = metsFile.getMimeType();
        // Null or blank MIME types skip the lookup and yield an empty Optional.
        if (mimeType != null && !mimeType.trim().isEmpty()) {
            try {
                // fromValue requires an exact match with a code-list value, otherwise it throws
                // IllegalArgumentException.
                mimeTypeOptional = Optional.of(MIMEMediaTypeContentType.fromValue(mimeType));
            } catch (IllegalArgumentException e) {
                Logger.warn(String.format("MIME type '%s' not allowed in SEDA1", mimeType));
            }
        }

        return mimeTypeOptional;
    }

    // -----------------------------------------------
    private Optional<String> getFormatId(ch.bridalin.darc.premis.Object premisObject) {

        // Returns the registry key (PUID) only when it is in the SEDA file type code list, and
        // empty otherwise.
        Optional<String> formatId = Optional.empty();

        String puid = premisObject.getFormatRegistryKey();
        if (puid != null && !puid.trim().isEmpty()) {
            try {
                // The enum returned by fromValue is discarded; the call only checks membership,
                // and the original string is kept.
                FileTypeCodeType.fromValue(puid);
                formatId = Optional.of(puid);
            } catch (IllegalArgumentException e) {
                // An unknown PUID is logged as a warning and not exported.
                Logger.warn(String.format("PUID '%s' not allowed in SEDA1", puid));
            }
        }

        return formatId;
    }

    // -----------------------------------------------
    String getUniqueFileName(NodeFile nodeFile, Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
        // Returns null for a node that was never registered in the map, for example a node that
        // isFile does not report as a file.
        return nodesToUniqueFileNamesMap.get(nodeFile);
    }
}
