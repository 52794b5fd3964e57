/*
 * Converts a METS package into a SEDA 2.1 transfer: it writes the SEDA metadata file and copies
 * the referenced content files next to it. exportMetsToSEDA builds the ArchiveTransfer header and
 * then walks the METS structure map depth-first with createArchiveUnitRecursive, giving each node
 * an ArchiveUnit with management rules, PREMIS events and descriptive content. File nodes also add
 * a BinaryDataObject to the package's shared data-object list and a reference to it in their own
 * unit. A per-export map from nodes to unique file names is filled while the content is built and
 * read when the binary object is built, so that order must hold. After JAXB marshals the tree,
 * copyFiles reads the BinaryDataObject entries back to copy each file to its Uri.
 */
package ch.bridalin.mapping.seda21;

import ch.bridalin.darc.ead.C;
import ch.bridalin.darc.exceptions.MetadataElementIsNotDefinedException;
import ch.bridalin.darc.mdconfig.CSVMetadataValue;
import ch.bridalin.darc.mdconfig.LevelOfDescription;
import ch.bridalin.darc.mdconfig.MetadataElement;
import ch.bridalin.darc.mdconfig.RDFMetadataValue;
import ch.bridalin.darc.mets.Document;
import ch.bridalin.darc.mets.filesec.File;
import ch.bridalin.darc.mets.structmap.NodeAbstract;
import ch.bridalin.darc.mets.structmap.NodeFile;
import ch.bridalin.darc.mets.structmap.StructureMap;
import ch.bridalin.darc.premis.Event;
import ch.bridalin.mapping.ExporterSEDA;
import ch.bridalin.mapping.util.ExporterUtil;
import ch.bridalin.mapping.util.MetsExportFacade;
import ch.bridalin.tools.out.Logger;

import fr.gouv.culture.archivesdefrance.seda.v2.AccessRuleType;
import fr.gouv.culture.archivesdefrance.seda.v2.AppraisalRuleType;
import fr.gouv.culture.archivesdefrance.seda.v2.ArchiveTransferType;
import fr.gouv.culture.archivesdefrance.seda.v2.ArchiveUnitType;
import fr.gouv.culture.archivesdefrance.seda.v2.BinaryDataObjectType;
import fr.gouv.culture.archivesdefrance.seda.v2.CodeKeywordType;
import fr.gouv.culture.archivesdefrance.seda.v2.CodeListVersionsType;
import fr.gouv.culture.archivesdefrance.seda.v2.CodeType;
import fr.gouv.culture.archivesdefrance.seda.v2.CustodialHistoryItemType;
import fr.gouv.culture.archivesdefrance.seda.v2.CustodialHistoryType;
import fr.gouv.culture.archivesdefrance.seda.v2.DataObjectPackageType;
import fr.gouv.culture.archivesdefrance.seda.v2.DataObjectRefType;
import fr.gouv.culture.archivesdefrance.seda.v2.DescriptiveMetadataContentType;
import fr.gouv.culture.archivesdefrance.seda.v2.DescriptiveMetadataType;
import fr.gouv.culture.archivesdefrance.seda.v2.EventType;
import fr.gouv.culture.archivesdefrance.seda.v2.FileInfoType;
import fr.gouv.culture.archivesdefrance.seda.v2.FinalActionAppraisalCodeType;
import fr.gouv.culture.archivesdefrance.seda.v2.FormatIdentificationType;
import fr.gouv.culture.archivesdefrance.seda.v2.IdentifierType;
import fr.gouv.culture.archivesdefrance.seda.v2.KeyType;
import fr.gouv.culture.archivesdefrance.seda.v2.KeywordsType;
import fr.gouv.culture.archivesdefrance.seda.v2.LevelType;
import fr.gouv.culture.archivesdefrance.seda.v2.LogBookType;
import fr.gouv.culture.archivesdefrance.seda.v2.ManagementMetadataType;
import fr.gouv.culture.archivesdefrance.seda.v2.ManagementType;
import fr.gouv.culture.archivesdefrance.seda.v2.MessageDigestBinaryObjectType;
import fr.gouv.culture.archivesdefrance.seda.v2.ObjectFactory;
import fr.gouv.culture.archivesdefrance.seda.v2.OrganizationType;
import fr.gouv.culture.archivesdefrance.seda.v2.OrganizationWithIdType;
import fr.gouv.culture.archivesdefrance.seda.v2.RuleIdType;
import fr.gouv.culture.archivesdefrance.seda.v2.TextType;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.datatype.XMLGregorianCalendar;

public class Exporter implements ExporterSEDA {

	/**
	 * Package of the generated SEDA classes; JAXBContext.newInstance loads the context from it, so
	 * it must be the package that holds the ObjectFactory used below.
	 */
	static final String CONTEXT_PATH_SEDA_V21 = "fr.gouv.culture.archivesdefrance.seda.v2";
	/**
	 * Value for xsi:schemaLocation: a namespace URI, a space, then the schema file name.
	 */
	static final String SCHEMA_LOCATION = "fr:gouv:culture:archivesdefrance:seda:v2.1 seda-2.1-main.xsd";

	/**
	 * Only the constant names are used: createCodeListVersions writes each name() as the version
	 * value, so for example AccessRuleCode yields the text "AccessRuleCode".
	 */
	private enum CodeListVersionsEnum {
		@SuppressWarnings("unused")
		MessageDigestAlgorithmCode,
		@SuppressWarnings("unused")
		MimeTypeCode,
		@SuppressWarnings("unused")
		FileFormatCode,
		@SuppressWarnings("unused")
		StorageRuleCode,
		@SuppressWarnings("unused")
		AppraisalRuleCode,
		@SuppressWarnings("unused")
		AccessRuleCode,
		@SuppressWarnings("unused")
		DisseminationRuleCode,
		@SuppressWarnings("unused")
		ReuseRuleCode,
		@SuppressWarnings("unused")
		ClassificationRuleCode
	}

	/**
	 * export METS-XML to the SEDA-format
	 * @param metsDocumentPath path to METS-XML
	 * @param sedaSIPPath destination directory for SEDA SIP
	 * @param operatorName
	 */
	@Override
	public boolean exportMetsToSEDA(Path metsDocumentPath, Path sedaSIPPath, String operatorName) {

		// Declared outside the try so the opened document can be passed to copyFiles inside the
		// nested try.
		Document metsDocument = null;
		try {
			// open mets
			metsDocument = Document.openReadOnly(metsDocumentPath.toString(), operatorName);
			// get metadata dir for SEDA object metadata.xml
			Path sedaMetadataPath = ExporterUtil.getValidSEDAMetadataPath(sedaSIPPath);

			// A new JAXB context and marshaller are built on every export call.
			Marshaller marshaller = getMarshaller();
			ObjectFactory sedaObjectFactory = new ObjectFactory();

			// root of seda element tree
			ArchiveTransferType archiveTransferType = createArchiveTransfer(sedaObjectFactory, metsDocument);
			// DataObjectPackage with children
			DataObjectPackageType dataObjectPackageType = sedaObjectFactory.createDataObjectPackageType();
			// The package is attached before it is filled; later steps change the same objects
			// through the local references.
			archiveTransferType.setDataObjectPackage(dataObjectPackageType);
			// Descriptive metadata
			DescriptiveMetadataType descriptiveMetadataType = sedaObjectFactory.createDescriptiveMetadataType();
			dataObjectPackageType.setDescriptiveMetadata(descriptiveMetadataType);
			// management metadata
			ManagementMetadataType managementMetadataType = sedaObjectFactory.createManagementMetadataType();
			// This package-level logbook holds one event for the export itself; per-node PREMIS
			// events go into each ArchiveUnit's own logbook.
			managementMetadataType.setLogBook(createLogbookWithSoftwareIdAndVersion(metsDocument, sedaObjectFactory));
			dataObjectPackageType.setManagementMetadata(managementMetadataType);

			// get METS and StructMap
			StructureMap structureMap = metsDocument.getStructureMap();
			// The structure map root becomes the single top-level ArchiveUnit; every other node
			// becomes a nested unit under it.
			NodeAbstract rootNode = structureMap.getRoot();

			// recursively create all subentities (ArchiveUnit + DataObject)
			ArchiveUnitType archiveUnitType = sedaObjectFactory.createArchiveUnitType();
			// A live reference into the package: each BinaryDataObject that the recursion adds
			// here goes straight into the marshalled output, in depth-first order of the file
			// nodes.
			List<Object> dataObjectList = dataObjectPackageType.getDataObjectGroupOrBinaryDataObjectOrPhysicalDataObject();
			// create map for orignal (unique) file names
			final Map<NodeAbstract, String> nodesToUniqueFileNamesMap = new HashMap<NodeAbstract, String>();
			// The return value is ignored; the passed-in archiveUnitType is filled in place.
			createArchiveUnitRecursive(rootNode, archiveUnitType, sedaObjectFactory, dataObjectList, nodesToUniqueFileNamesMap);
			descriptiveMetadataType.getArchiveUnit().add(archiveUnitType);

			// start marshalling
			JAXBElement<ArchiveTransferType> archiveTransfer = sedaObjectFactory.createArchiveTransfer(archiveTransferType);
			// The output file is opened only after the whole tree is built, so a failure while
			// mapping leaves no metadata file; try-with-resources closes the stream even if
			// copying throws.
			try (OutputStream outputStream = new FileOutputStream(sedaMetadataPath.toFile())) {
				marshaller.marshal(archiveTransfer, outputStream);
				// Copying runs after marshalling. If it throws, the metadata file has already been
				// written, yet the method still returns false.
				copyFiles(metsDocument, archiveTransfer, sedaSIPPath);
			}
		} catch (Exception e) {
			// Any failure from opening, mapping, marshalling or copying ends up here and is
			// reported only through the false return value.
			Logger.error("error at exportMetsToSEDA because of: ", e);
			return false;
		}

		return true;
	}

	// /////////////////////////////////////////////
	// private helper methods
	// /////////////////////////////////////////////

	private Marshaller getMarshaller() throws JAXBException, PropertyException {
		// create a JAXBContext for SEDA
		JAXBContext sedaJAXBContext = JAXBContext.newInstance(CONTEXT_PATH_SEDA_V21);
		// create the Marshaller and pretty print the output
		Marshaller marshaller = sedaJAXBContext.createMarshaller();
		// Pretty-printed output; with the next line, the root element gets an xsi:schemaLocation
		// attribute.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, SCHEMA_LOCATION);
		return marshaller;
	}

	/**
	 * copy the files from the METS document to the SEDA IP
	 * @param metsDocument
	 * @param archiveTransfer
	 * @param sedaSIPPath destination directory
	 */
	private void copyFiles(Document metsDocument, JAXBElement<ArchiveTransferType> archiveTransfer, Path sedaSIPPath) {

		// Walks the same data-object list that was marshalled, so the files copied are exactly
		// those listed in the metadata.
		Iterator<Object> iterator = archiveTransfer.getValue().getDataObjectPackage().getDataObjectGroupOrBinaryDataObjectOrPhysicalDataObject().iterator();

		while (iterator.hasNext()) {
			Object minimalDataObjectType = iterator.next();
			// only copy binary files, other types like PhysicalDataObject is currently not implemented
			// PhysicalDataObject implements abstract class MinimalDataObjectType
			if (minimalDataObjectType instanceof BinaryDataObjectType) {
				// This exporter adds only BinaryDataObject entries to the list, so in practice
				// every entry passes the check above.
				BinaryDataObjectType binaryDataObject = (BinaryDataObjectType) minimalDataObjectType;
				String id = binaryDataObject.getId(); // /ArchiveTransfer/DataObjectPackage/BinaryDataObject/@id
				String relPath = binaryDataObject.getUri(); // /ArchiveTransfer/DataObjectPackage/BinaryDataObject/Uri

				// The SEDA id is mapped back to the METS file id to find the source file, and the
				// Uri is used as the relative target path. Since that Uri was built from the
				// unique file name, the file lands where the metadata says it is.
				ExporterUtil.copyFile(metsDocument, ExporterUtil.getMETSId(id), sedaSIPPath, relPath);
			}
		}
	}

	// /////////////////////////////////////////////
	// create root-element: ArchiveTransfer and descendants
	// /////////////////////////////////////////////

	private ArchiveTransferType createArchiveTransfer(ObjectFactory sedaObjectFactory, Document metsDocument) {

		// Built with new instead of the factory, unlike the other elements here.
		ArchiveTransferType archiveTransferType = new ArchiveTransferType();

		XMLGregorianCalendar newXMLGregorianCalendar = ExporterUtil.getNewXMLGregorianCalendar();
		// The transfer date is the time of export, not a date taken from the METS document.
		archiveTransferType.setDate(newXMLGregorianCalendar);

		String headerAdmId = MetsExportFacade.getHeaderAdmId(metsDocument);
		// The same METS header administrative id serves as both the element's @id and its
		// MessageIdentifier.
		archiveTransferType.setId(headerAdmId);
		IdentifierType identifierType = sedaObjectFactory.createIdentifierType();
		identifierType.setValue(headerAdmId);
		archiveTransferType.setMessageIdentifier(identifierType);

		// Fills the code list versions before the agencies; this order only affects when setters
		// run, not the schema order of the output.
		createCodeListVersions(sedaObjectFactory, archiveTransferType);

		// create ArchivalAgency with submission agreement data
		String archivalAgency = MetsExportFacade.getArchivalAgencyFromSubmissionAgreement(metsDocument);
		// The archival and transferring agencies are both taken from the submission agreement and
		// carried only as bare identifiers.
		OrganizationWithIdType organizationWithId = createOrganizationWithId(sedaObjectFactory, archivalAgency);
		archiveTransferType.setArchivalAgency(organizationWithId);

		// create TransferringAgency with submission agreement data
		String transferringAgency = MetsExportFacade.getTransferringAgencyFromSubmissionAgreement(metsDocument);
		archiveTransferType.setTransferringAgency(createOrganizationWithId(sedaObjectFactory, transferringAgency));

		return archiveTransferType;
	}

	/**
	 * Sets all nine code list versions, one per enum constant. Each value is the constant's name
	 * rather than a real version number.
	 */
	private void createCodeListVersions(ObjectFactory sedaObjectFactory, ArchiveTransferType archiveTransferType) {

		CodeListVersionsType codeListVersionsType = sedaObjectFactory.createCodeListVersionsType();

		// The nine blocks below follow one pattern: make a CodeType, set it to the enum name, and
		// assign it to the matching setter.
		CodeType accessRuleCodeValue = sedaObjectFactory.createCodeType();
		accessRuleCodeValue.setValue(CodeListVersionsEnum.AccessRuleCode.name());
		codeListVersionsType.setAccessRuleCodeListVersion(accessRuleCodeValue);

		CodeType appraisalRuleCodeValue = sedaObjectFactory.createCodeType();
		appraisalRuleCodeValue.setValue(CodeListVersionsEnum.AppraisalRuleCode.name());
		codeListVersionsType.setAppraisalRuleCodeListVersion(appraisalRuleCodeValue);

		CodeType classificationRuleCodeValue = sedaObjectFactory.createCodeType();
		classificationRuleCodeValue.setValue(CodeListVersionsEnum.ClassificationRuleCode.name());
		codeListVersionsType.setClassificationRuleCodeListVersion(classificationRuleCodeValue);

		CodeType disseminationRuleCodeValue = sedaObjectFactory.createCodeType();
		disseminationRuleCodeValue.setValue(CodeListVersionsEnum.DisseminationRuleCode.name());
		codeListVersionsType.setDisseminationRuleCodeListVersion(disseminationRuleCodeValue);

		CodeType reuseRuleCodeValue = sedaObjectFactory.createCodeType();
		reuseRuleCodeValue.setValue(CodeListVersionsEnum.ReuseRuleCode.name());
		codeListVersionsType.setReuseRuleCodeListVersion(reuseRuleCodeValue);

		CodeType storageRuleCodeValue = sedaObjectFactory.createCodeType();
		storageRuleCodeValue.setValue(CodeListVersionsEnum.StorageRuleCode.name());
		codeListVersionsType.setStorageRuleCodeListVersion(storageRuleCodeValue);

		CodeType fileFormatCodeValue = sedaObjectFactory.createCodeType();
		fileFormatCodeValue.setValue(CodeListVersionsEnum.FileFormatCode.name());
		codeListVersionsType.setFileFormatCodeListVersion(fileFormatCodeValue);

		CodeType messageDigestAlgorithmCodeValue = sedaObjectFactory.createCodeType();
		messageDigestAlgorithmCodeValue.setValue(CodeListVersionsEnum.MessageDigestAlgorithmCode.name());
		codeListVersionsType.setMessageDigestAlgorithmCodeListVersion(messageDigestAlgorithmCodeValue);

		CodeType mimeTypeCodeValue = sedaObjectFactory.createCodeType();
		mimeTypeCodeValue.setValue(CodeListVersionsEnum.MimeTypeCode.name());
		codeListVersionsType.setMimeTypeCodeListVersion(mimeTypeCodeValue);

		archiveTransferType.setCodeListVersions(codeListVersionsType);
	}

	/**
	 * Wraps a plain string as the organization's sole Identifier; the value is passed through
	 * unchanged, including null.
	 */
	private OrganizationWithIdType createOrganizationWithId(ObjectFactory sedaObjectFactory, String identifierTypeValue) {
		OrganizationWithIdType organizationWithId = sedaObjectFactory.createOrganizationWithIdType();
		IdentifierType identifierType = sedaObjectFactory.createIdentifierType();
		identifierType.setValue(identifierTypeValue);
		organizationWithId.setIdentifier(identifierType);
		return organizationWithId;
	}

	/**
	 * Builds the unit's Management block: access and appraisal rules, each set only if the node
	 * has data for it, then a logbook of the node's PREMIS events.
	 */
	private ManagementType createManagement(ObjectFactory sedaObjectFactory, ArchiveUnitType archiveUnitType, NodeAbstract metsStructMapNode) {
		ManagementType management = sedaObjectFactory.createManagementType();

		createAccessRule(sedaObjectFactory, management, metsStructMapNode);
		createAppraisalRule(sedaObjectFactory, management, metsStructMapNode);

		// The management object is attached before the logbook is filled; since it is the same
		// object, the events added afterwards still appear in the output.
		archiveUnitType.setManagement(management);

		// LogBook contains the PREMIS events of the node
		LogBookType logBook = sedaObjectFactory.createLogBookType();
		// The logbook is always set, even when the node has no PREMIS events, so an empty LogBook
		// element can be written.
		management.setLogBook(logBook);
		createEvents(metsStructMapNode, sedaObjectFactory, logBook);

		return management;
	}

	/**
	 * Builds the package-level logbook with one event whose time is the current moment and whose
	 * detail is the software name and version from the header PREMIS object.
	 */
	private LogBookType createLogbookWithSoftwareIdAndVersion(Document metsDocument, ObjectFactory sedaObjectFactory) {
		LogBookType logBook = sedaObjectFactory.createLogBookType();

		EventType eventType = sedaObjectFactory.createEventType();
		// XMLGregorianCalendar.toString gives its XML lexical form, which suits the string-typed
		// EventDateTime field.
		eventType.setEventDateTime(ExporterUtil.getNewXMLGregorianCalendar().toString());

		TextType eventDetail = sedaObjectFactory.createTextType();
		ch.bridalin.darc.premis.Object headerPremisObject = MetsExportFacade.getHeaderPremisObject(metsDocument);
		eventDetail.setValue(ExporterUtil.getSoftwareNameAndVersion(headerPremisObject));
		eventType.setEventDetail(eventDetail);

		logBook.getEvent().add(eventType);

		return logBook;
	}

	/**
	 * Builds an AppraisalRule from three optional sources, all read from the node or its EAD
	 * component, and attaches it only if at least one is present.
	 */
	private void createAppraisalRule(ObjectFactory sedaObjectFactory, ManagementType management, NodeAbstract metsStructMapNode) {

		boolean dataFound = false;
		C eadComponent = MetsExportFacade.getEADComponent(metsStructMapNode);

		// AppraisalRule
		AppraisalRuleType appraisalRuleType = sedaObjectFactory.createAppraisalRuleType();

		// rule and retentionPolicy
		String retentionPolicy = MetsExportFacade.getRententionPolicy(metsStructMapNode);
		// Only a non-null, non-empty policy becomes a Rule id; an empty string counts as absent.
		if (retentionPolicy != null && !retentionPolicy.isEmpty()) {
			RuleIdType ruleId = sedaObjectFactory.createRuleIdType();
			ruleId.setValue(retentionPolicy);
			// RuleAndStartDate is a mixed list, so the order of adds sets the XML order: rule id
			// first, then start date. With no policy, the list can hold just a start date.
			appraisalRuleType.getRuleAndStartDate().add(ruleId);
			dataFound = true;
		}

		// get date from retentionPeriodBaseYear
		List<String> retentionPeriodBaseYear = eadComponent.getRetentionPeriodBaseYear();
		if (retentionPeriodBaseYear != null && retentionPeriodBaseYear.size() > 0) {
			// Only the first base-year value is used, passed with the pattern yyyy-MM-dd to build
			// the start date.
			XMLGregorianCalendar startDate = ExporterUtil.getXMLGregorianCalendarDATE(retentionPeriodBaseYear.get(0), "yyyy-MM-dd");
			appraisalRuleType.getRuleAndStartDate().add(startDate);
			dataFound = true;
		}

		// get final action from appraisalAndDestruction
		List<String> appraisalAndDestruction = eadComponent.getAppraisalAndDestruction();
		if (appraisalAndDestruction != null && appraisalAndDestruction.size() > 0) {
			// Only the first appraisal-and-destruction value decides the final action; see
			// getAppraisalCode for unknown values.
			FinalActionAppraisalCodeType value = getAppraisalCode(appraisalAndDestruction);
			appraisalRuleType.setFinalAction(value);
			dataFound = true;
		}

		// add to management object if data has been found
		if (dataFound) {
			// An empty AppraisalRule is never attached; with no policy, base year or final action,
			// the Management has no appraisal rule.
			management.setAppraisalRule(appraisalRuleType);
		}
	}

	/**
	 * Maps the first METS value to the SEDA final-action enum. fromValue rejects strings that are
	 * not enum values with IllegalArgumentException; in that case the error is logged and KEEP is
	 * used, so an unknown value like "archive" becomes KEEP.
	 */
	private FinalActionAppraisalCodeType getAppraisalCode(List<String> metsAppraisalAndDestruction) {
		FinalActionAppraisalCodeType value;
		try {
			// Callers must pass a non-empty list; createAppraisalRule checks the size before
			// calling.
			value = FinalActionAppraisalCodeType.fromValue(metsAppraisalAndDestruction.get(0));
		} catch (IllegalArgumentException e) {
			Logger.error("cannot parse FinalActionAppraisalCodeType from appraisalAndDestruction, use default. ", e);
			value = FinalActionAppraisalCodeType.KEEP;
		}
		return value;
	}

	/**
	 * Builds an AccessRule in the same way as createAppraisalRule: a rule id from the access
	 * restriction status, then a start date from the first base year, attached only if either
	 * exists.
	 */
	private void createAccessRule(ObjectFactory sedaObjectFactory, ManagementType management, NodeAbstract metsStructMapNode) {
		boolean dataFound = false;

		C eadComponent = MetsExportFacade.getEADComponent(metsStructMapNode);

		// AccessRule
		AccessRuleType accessRuleType = sedaObjectFactory.createAccessRuleType();

		// accessRestrictionStatus
		String accessRestrictionStatus = MetsExportFacade.getAccessRestrictionStatus(metsStructMapNode);
		// A status that is null or empty adds no Rule id.
		if (accessRestrictionStatus != null && !accessRestrictionStatus.isEmpty()) {
			RuleIdType ruleId = sedaObjectFactory.createRuleIdType();
			ruleId.setValue(accessRestrictionStatus);
			accessRuleType.getRuleAndStartDate().add(ruleId);
			dataFound = true;
		}

		// accessRestrictionPeriodBaseYear
		List<String> accessRestrictionPeriodBaseYear = eadComponent.getAccessRestrictionPeriodBaseYear();
		if (accessRestrictionPeriodBaseYear != null && accessRestrictionPeriodBaseYear.size() > 0) {
			// get date from accessRestrictionPeriodBaseYear
			XMLGregorianCalendar startDate = ExporterUtil.getXMLGregorianCalendarDATE(accessRestrictionPeriodBaseYear.get(0), "yyyy-MM-dd");
			// Added after the rule id, so the rule comes before its start date in the mixed list.
			accessRuleType.getRuleAndStartDate().add(startDate);
			dataFound = true;
		}

		// add to management object if data has been found
		if (dataFound) {
			// Attached only when something was found, so nodes with no access data get no
			// AccessRule.
			management.setAccessRule(accessRuleType);
		}
	}

	/**
	 * 
	 * @param metsStructMapNode
	 * @param archiveUnit last archiveUnit
	 * @param sedaObjectFactory
	 * @param dataObjectList
	 * @param nodesToUniqueFileNamesMap to fill file nodes with calculated original file names
	 * @return
	 */
	private ArchiveUnitType createArchiveUnitRecursive(NodeAbstract metsStructMapNode, ArchiveUnitType archiveUnit, ObjectFactory sedaObjectFactory,
			List<Object> dataObjectList, Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
		// Id
		String adminId = ExporterUtil.getIdForSEDA(metsStructMapNode.getAdmId());
		// The unit id comes from the node's administrative id, converted by getIdForSEDA.
		archiveUnit.setId(adminId);

		// Management
		createManagement(sedaObjectFactory, archiveUnit, metsStructMapNode);

		// Content (DescriptiveMetadataContentType)
		createArchiveUnitContent(metsStructMapNode, archiveUnit, sedaObjectFactory, nodesToUniqueFileNamesMap);

		// BinaryDataObject, DataObjectReference
		createBinaryDataObjectAndDataObjectReference(metsStructMapNode, archiveUnit, sedaObjectFactory, dataObjectList, nodesToUniqueFileNamesMap);

		// recursion with all childs
		int childCount = metsStructMapNode.getChildCount();
		// Children are visited in structure-map order, so sibling units and their data objects
		// appear in the same order as in METS.
		for (int i = 0; i < childCount; i++) {
			NodeAbstract metsChildNode = (NodeAbstract) metsStructMapNode.getChildAt(i);

			// Add child always to parent-Node!
			ArchiveUnitType childAchiveUnit = sedaObjectFactory.createArchiveUnitType();
			// The child is added to the parent's list before it is filled. For a file node, its
			// DataObjectReference was added in the earlier step, so it comes before any child
			// units in the list.
			archiveUnit.getArchiveUnitOrArchiveUnitReferenceAbstractOrDataObjectReference().add(childAchiveUnit);

			// Depth-first: a whole subtree is finished before the next sibling, which also fixes
			// the order of entries in the shared dataObjectList.
			createArchiveUnitRecursive(metsChildNode, childAchiveUnit, sedaObjectFactory, dataObjectList, nodesToUniqueFileNamesMap);
		}

		// Returns the same object that was passed in; callers build it in place.
		return archiveUnit;
	}

	private void createArchiveUnitContent(NodeAbstract metsStructMapNode, ArchiveUnitType archiveUnit, ObjectFactory sedaObjectFactory, Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
		DescriptiveMetadataContentType descriptiveMetadataContentType = sedaObjectFactory.createDescriptiveMetadataContentType();

		// DescriptionLevel
		LevelType levelType = getLevelType(metsStructMapNode);
		// The level is mapped by name; see getLevelType for the fallback.
		descriptiveMetadataContentType.setDescriptionLevel(levelType);

		// Title
		TextType title = sedaObjectFactory.createTextType();
		// The title is the node's own unit title, not the unique file name registered next.
		String fileOrFolderName = metsStructMapNode.getUnitTitle();
		// register a unique file name for file nodes
		if (metsStructMapNode.isFile()) {
			// This registration must run before createBinaryDataObjectAndDataObjectReference for
			// the same node, because createBinaryDataObject reads the name from the map. The check
			// here uses isFile(), while that method checks instanceof NodeFile.
			ExporterUtil.addUniqueFileName(metsStructMapNode, nodesToUniqueFileNamesMap);
		}
		title.setValue(fileOrFolderName);
		descriptiveMetadataContentType.getTitle().add(title);

		// Description
		List<String> scopeContent = MetsExportFacade.getEADComponent(metsStructMapNode).getScopeContent();
		// Only the first scope-content value becomes the Description; later values are ignored.
		if (scopeContent != null && scopeContent.size() > 0) {
			TextType description = sedaObjectFactory.createTextType();
			description.setValue(scopeContent.get(0));
			descriptiveMetadataContentType.getDescription().add(description);
		}

		// Type
		List<String> sourceType = MetsExportFacade.getEADComponent(metsStructMapNode).getSourceType();
		if (sourceType != null && sourceType.size() > 0) {
			TextType type = sedaObjectFactory.createTextType();
			type.setValue(sourceType.get(0));
			// Type is single-valued, so only the first source type is used.
			descriptiveMetadataContentType.setType(type);
		}

		// CustodialHistory (ArchivalHistory)
		List<String> archivalHistory = MetsExportFacade.getEADComponent(metsStructMapNode).getArchivalHistory();
		if (archivalHistory != null && archivalHistory.size() > 0) {
			// Unlike most fields, every archival history value is kept, each as its own
			// CustodialHistoryItem.
			createCustodialHistory(metsStructMapNode, sedaObjectFactory, descriptiveMetadataContentType, archivalHistory);
		}

		// Language
		String language = MetsExportFacade.getLanguage(metsStructMapNode);
		if (language != null) {
			// Added as is, with no null or empty check beyond the null test.
			descriptiveMetadataContentType.getLanguage().add(language);
		}

		// OriginatingAgency
		createOriginatingAgency(metsStructMapNode, sedaObjectFactory, descriptiveMetadataContentType);

		// StartDate
		List<String> from = MetsExportFacade.getEADComponent(metsStructMapNode).getFrom();
		if (from != null && from.size() > 0) {
			// The first from value is passed as a plain string, with no date parsing; the end date
			// below works the same way.
			descriptiveMetadataContentType.setStartDate(from.get(0));
		}

		// EndDate
		List<String> to = MetsExportFacade.getEADComponent(metsStructMapNode).getTo();
		if (to != null && to.size() > 0) {
			descriptiveMetadataContentType.setEndDate(to.get(0));
		}
		
		// Keywords are added last; this affects only the order of setter calls, since JAXB writes
		// fields in schema order.
		createKeywords(metsStructMapNode, sedaObjectFactory, descriptiveMetadataContentType);

		archiveUnit.setContent(descriptiveMetadataContentType);
	}
	
	private void createKeywords(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory,
			DescriptiveMetadataContentType descriptiveMetadataContentType) {
		// Each line maps one node metadata name to a SEDA keyword type. The order of calls decides
		// the order of Keyword elements, for example all CORPNAME keywords before FAMNAME ones.
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.CORPNAME, metsStructMapNode, "institution");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.FAMNAME, metsStructMapNode, "familyName");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.FUNCTION, metsStructMapNode, "function");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.GENREFORM, metsStructMapNode, "objectType");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.GEOGNAME, metsStructMapNode, "geogName");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.NAME, metsStructMapNode, "keyword");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.OCCUPATION, metsStructMapNode, "occupation");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.PERSNAME, metsStructMapNode, "creator");
		createKeywordGeneric(sedaObjectFactory, descriptiveMetadataContentType, CodeKeywordType.SUBJECT, metsStructMapNode, "subjectGeneral");
	}
	
	/**
	 * Adds one Keyword for each non-empty value of the named dynamic metadata field. For SKOS or
	 * CSV controlled fields, the stored value becomes the reference and its English label becomes
	 * the content.
	 */
	private void createKeywordGeneric(ObjectFactory sedaObjectFactory, DescriptiveMetadataContentType descriptiveMetadataContentType,
			CodeKeywordType keywordTypeValue, NodeAbstract metsStructMapNode, String accessorName) {
		List<String> values;
		try {
			// Reads the values by accessor name through reflection. Any read failure only logs a
			// warning and skips this keyword kind, so the export goes on.
			values = metsStructMapNode.getAllDynamicMetadataValuesForName_NoCheck(accessorName);
		} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException | MetadataElementIsNotDefinedException e) {
			Logger.warn("Error reading metadata values for accessor '" + accessorName + "'");
			return;
		}
		if ((values == null) || (values.size() == 0)) {
			return;
		}

		// The metadata element decides whether values are codes in a vocabulary. A null element
		// means values are used as plain text with no reference.
		MetadataElement metadataElement = MetsExportFacade.getMetadataElement(metsStructMapNode, accessorName);
		boolean isMetadataElementOfTypeRDF = (metadataElement != null) && metadataElement.getValueType().equals(MetadataElement.VALUE_TYPE.skosFile);
		boolean isMetadataElementOfTypeCSV = (metadataElement != null) && metadataElement.getValueType().equals(MetadataElement.VALUE_TYPE.csvFile);

		for (String value : values) {
			// Empty strings are skipped one by one, so a list like ["", "Bern"] yields one
			// keyword.
			if (value.isEmpty()) {
				continue;
			}
			
			String reference = null;
			if (isMetadataElementOfTypeRDF) {
				// For a SKOS field, the stored value is the concept reference; the content becomes
				// its English label, or a default label if none exists.
				reference = value;
				value = RDFMetadataValue.getRDFLabelENorDefault(metadataElement.getRdfAllowedValues(), reference);
			} else if (isMetadataElementOfTypeCSV) {
				// For a CSV field, the stored value is a key into the allowed values and is kept
				// as KeywordReference, while the English label becomes KeywordContent.
				reference = value;
				value = CSVMetadataValue.getCSVLabelEN(metadataElement.getCsvAllowedValues(), reference);
			}
			
			// For plain fields, reference stays null, so createKeyword writes no KeywordReference.
			createKeyword(sedaObjectFactory, descriptiveMetadataContentType, keywordTypeValue, value, reference);
		}
	}
	
	/**
	 * Builds one Keywords entry with type and content, adds a KeywordReference only when a
	 * reference is given, and appends it to the content's keyword list.
	 */
	private void createKeyword(ObjectFactory sedaObjectFactory, DescriptiveMetadataContentType descriptiveMetadataContentType, CodeKeywordType keywordTypeValue, String content, String reference) {
		KeywordsType keywordsType = sedaObjectFactory.createKeywordsType();
		
		KeyType keyType = sedaObjectFactory.createKeyType();
		keyType.setValue(keywordTypeValue);
		keywordsType.setKeywordType(keyType);
		
		TextType keywordContent = sedaObjectFactory.createTextType();
		keywordContent.setValue(content);
		keywordsType.setKeywordContent(keywordContent);
		
		if (reference != null) {
			IdentifierType identifierType = sedaObjectFactory.createIdentifierType();
			identifierType.setValue(reference);
			keywordsType.setKeywordReference(identifierType);
		}
	
		descriptiveMetadataContentType.getKeyword().add(keywordsType);
	}

	private void createOriginatingAgency(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory, DescriptiveMetadataContentType descriptiveMetadataContentType) {
		// Only the first origination agency is used, as a bare identifier of the
		// OriginatingAgency.
		List<String> originationAgency = MetsExportFacade.getEADComponent(metsStructMapNode).getOriginationAgency();
		if (originationAgency != null && originationAgency.size() > 0) {
			OrganizationType organizationType = sedaObjectFactory.createOrganizationType();

			IdentifierType identifierType = sedaObjectFactory.createIdentifierType();
			identifierType.setValue(originationAgency.get(0));
			organizationType.setIdentifier(identifierType);

			descriptiveMetadataContentType.setOriginatingAgency(organizationType);
		}
	}

	private void createEvents(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory, LogBookType logBook) {
		// Each PREMIS event of the node's digital provenance becomes one SEDA event, in iteration
		// order.
		Iterator<Event> iterator = MetsExportFacade.getDigiprovWithPremis(metsStructMapNode).getEvents().iterator();
		while (iterator.hasNext()) {
			Event premisEvent = iterator.next();
			EventType eventType = createEvent(sedaObjectFactory, premisEvent);
			logBook.getEvent().add(eventType);
		}
	}

	/**
	 * Copies time, type and detail straight across; the PREMIS event id is converted with
	 * getIdForSEDA, as unit and object ids are.
	 */
	private EventType createEvent(ObjectFactory sedaObjectFactory, Event premisEvent) {
		EventType eventType = sedaObjectFactory.createEventType();

		eventType.setEventDateTime(premisEvent.getDateTime());
		eventType.setEventType(premisEvent.getType());

		TextType eventDetail = sedaObjectFactory.createTextType();
		eventDetail.setValue(premisEvent.getDetail());
		eventType.setEventDetail(eventDetail);

		eventType.setEventIdentifier(ExporterUtil.getIdForSEDA(premisEvent.getId()));

		return eventType;
	}

	/**
	 * Callers pass a non-empty list; each value becomes one CustodialHistoryItem in list order.
	 */
	private void createCustodialHistory(NodeAbstract metsStructMapNode, ObjectFactory sedaObjectFactory, DescriptiveMetadataContentType descriptiveMetadataContentType, List<String> archivalHistoryList) {
		CustodialHistoryType custodialHistory = sedaObjectFactory.createCustodialHistoryType();
		Iterator<String> iterator = archivalHistoryList.iterator();
		while (iterator.hasNext()) {
			String custodialHistoryItemValue = iterator.next();
			createCustodialHistoryItem(custodialHistoryItemValue, custodialHistory);
		}
		descriptiveMetadataContentType.setCustodialHistory(custodialHistory);
	}

	private void createCustodialHistoryItem(String custodialHistoryItemValue, CustodialHistoryType custodialHistory) {
		// Built with new instead of the ObjectFactory, like ArchiveTransferType above.
		CustodialHistoryItemType custodialHistoryItem = new CustodialHistoryItemType();
		custodialHistoryItem.setValue(custodialHistoryItemValue);
		custodialHistory.getCustodialHistoryItem().add(custodialHistoryItem);
	}

	private LevelType getLevelType(NodeAbstract metsStructMapNode) {
		// The level name must match a SEDA LevelType value exactly for the mapping to work.
		LevelOfDescription level = metsStructMapNode.getLevel();
		LevelType levelType;
		try {
			// LevelType.fromValue throws IllegalArgumentException for names that are not SEDA
			// level values; the catch below then uses FILE and logs a warning.
			levelType = LevelType.fromValue(level.getName());
		} catch (IllegalArgumentException e) {
			// fallback
			levelType = LevelType.FILE;
			Logger.warn("catch IllegalArgumentException at LevelType.fromValue(level.getName()), so just use a default for the levelType: " + levelType);
		}
		return levelType;
	}

	/**
	 * create a BinaryDataObject when metsStructMapNode is a NodeFile
	 * also add a DataObjectReference to the current (parent) ArchiveUnit
	 * @param metsStructMapNode
	 * @param archiveUnit
	 * @param sedaObjectFactory
	 * @param dataObjectList
	 * @param nodesToUniqueFileNamesMap 
	 */
	private void createBinaryDataObjectAndDataObjectReference(NodeAbstract metsStructMapNode, ArchiveUnitType archiveUnit, ObjectFactory sedaObjectFactory, List<Object> dataObjectList,
			Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
		// Only NodeFile nodes get a data object; folder nodes add nothing to the shared list.
		if (metsStructMapNode instanceof NodeFile) {

			// create BinaryDataObject
			BinaryDataObjectType binaryDataObjectType = createBinaryDataObject(sedaObjectFactory, (NodeFile) metsStructMapNode, nodesToUniqueFileNamesMap);

			// Goes into the package-wide list that copyFiles reads later.
			dataObjectList.add(binaryDataObjectType);

			// and add reference to current ArchiveUnit
			DataObjectRefType dataObjectRefType = sedaObjectFactory.createDataObjectRefType();
			// The reference holds the object itself; on marshalling, JAXB writes its id as the
			// reference value, so the BinaryDataObject id must be set.
			dataObjectRefType.setDataObjectReferenceId(binaryDataObjectType);
			archiveUnit.getArchiveUnitOrArchiveUnitReferenceAbstractOrDataObjectReference().add(dataObjectRefType);

		}
	}

	/**
	 * Fills a BinaryDataObject from the METS file entry, the unique name map and the file's PREMIS
	 * object.
	 */
	private BinaryDataObjectType createBinaryDataObject(ObjectFactory sedaObjectFactory, NodeFile fileNode, Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
		// Id
		String fileId = fileNode.getFileId();
		// The same id conversion is used for units and events. copyFiles reverses it with
		// getMETSId to find the source file.
		fileId = ExporterUtil.getIdForSEDA(fileId);

		// create BinaryDataObject
		BinaryDataObjectType binaryDataObjectType = sedaObjectFactory.createBinaryDataObjectType();
		binaryDataObjectType.setId(fileId);

		// metsFile
		File metsFile = fileNode.getMyFileSectionFile();

		// FileInfo
		FileInfoType fileInfoType = sedaObjectFactory.createFileInfoType();

		// getUniqueFileName
		String uniqueFileName = getUniqueFileName(fileNode, nodesToUniqueFileNamesMap);
		// The unique name set by createArchiveUnitContent; if the node was not registered, this is
		// null.
		fileInfoType.setFilename(uniqueFileName);

		// LastModified (Date)
		long ioFileLastModified = metsFile.getFile().lastModified();
		// The last-modified time is read from the file on disk in milliseconds, not from the METS
		// metadata.
		XMLGregorianCalendar value = ExporterUtil.getXMLGregorianCalendar(ioFileLastModified);
		fileInfoType.setLastModified(value);

		binaryDataObjectType.setFileInfo(fileInfoType);

		// Uri
		binaryDataObjectType.setUri(ExporterUtil.getSEDA_Uri(uniqueFileName));

		// MessageDigest
		ch.bridalin.darc.premis.Object premisObject = MetsExportFacade.getPremisObject(fileNode);
		MessageDigestBinaryObjectType messageDigest = sedaObjectFactory.createMessageDigestBinaryObjectType();
		// Algorithm and digest value are copied from PREMIS unchanged.
		messageDigest.setAlgorithm(premisObject.getMessageDigestAlgorithm());
		messageDigest.setValue(premisObject.getMessageDigest());
		binaryDataObjectType.setMessageDigest(messageDigest);

		// Size
		BigInteger size = BigInteger.valueOf(Long.valueOf(premisObject.getSize()));
		// set the Size element only, when it is > 0
		if (size.compareTo(BigInteger.ZERO) == 1) {
			binaryDataObjectType.setSize(size);
		}

		// FormatIdentification
		FormatIdentificationType formatIdentificationType = sedaObjectFactory.createFormatIdentificationType();
		// The format name comes from PREMIS, the format id is derived from the PREMIS object, and
		// the MIME type comes from the METS file entry.
		formatIdentificationType.setFormatLitteral(premisObject.getFormatName());
		formatIdentificationType.setFormatId(ExporterUtil.getFormatId(premisObject));
		formatIdentificationType.setMimeType(ExporterUtil.getMimeType(metsFile));
		binaryDataObjectType.setFormatIdentification(formatIdentificationType);

		return binaryDataObjectType;
	}
	
	/**
	 * Package-private lookup into the per-export map; returns null for a node with no registered
	 * name.
	 */
	String getUniqueFileName(NodeFile nodeFile, Map<NodeAbstract, String> nodesToUniqueFileNamesMap) {
		return nodesToUniqueFileNamesMap.get(nodeFile);
	}

}
