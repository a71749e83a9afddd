-- Content database shipped as assets/databases/content_database.db (built by tools/android-prep.sh).
-- Schema: exactly ContentDatabase_Impl.createAllTables (Room schema version 2). Content: short, made-up
-- nursing reference text for every screen the home page routes to.
PRAGMA user_version = 2;
CREATE TABLE IF NOT EXISTS `asset` (`id` INTEGER NOT NULL, `cross_ref` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `asset_ref` TEXT, `title` TEXT, `caption` TEXT, `source` TEXT, `link` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_asset_glossary_text` ON `asset` (`glossary_text`);
CREATE INDEX IF NOT EXISTS `index_asset_content` ON `asset` (`content`);
CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `title` TEXT, `chapter_ref` TEXT, `file_name` TEXT, `lang` TEXT, `version` TEXT, `home_section` INTEGER NOT NULL, `outline` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_chapter_id` ON `chapter` (`id`);
CREATE INDEX IF NOT EXISTS `index_chapter_title` ON `chapter` (`title`);
CREATE INDEX IF NOT EXISTS `index_chapter_home_section` ON `chapter` (`home_section`);
CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `item` INTEGER NOT NULL, `text` TEXT, `text_order` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `cross_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `section_ref` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_cross_ref_glossary_text` ON `cross_ref` (`glossary_text`);
CREATE TABLE IF NOT EXISTS `glossary_item` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `order_value` INTEGER NOT NULL, `section_ref` TEXT, `type` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_glossary_item_chapter` ON `glossary_item` (`chapter`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_title` ON `glossary_item` (`title`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_section_ref` ON `glossary_item` (`section_ref`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_type` ON `glossary_item` (`type`);
CREATE INDEX IF NOT EXISTS `index_glossary_item_sub_type` ON `glossary_item` (`sub_type`);
CREATE TABLE IF NOT EXISTS `glossary_text` (`id` INTEGER NOT NULL, `glossary_item` INTEGER NOT NULL, `text` TEXT, `order_text` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_glossary_text_glossary_item` ON `glossary_text` (`glossary_item`);
CREATE INDEX IF NOT EXISTS `index_glossary_text_text` ON `glossary_text` (`text`);
CREATE TABLE IF NOT EXISTS `intra_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `chapter_ref` TEXT, `intra_ref_id` TEXT, `para_id` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `item` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `section` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `annotation` TEXT, `item_id` TEXT, `order_value` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `outline` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `annotation` TEXT, `annotation_order` TEXT, `level` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `paragraph` (`id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `item` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `order_value` INTEGER NOT NULL, `para_id` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `title` TEXT, `section_ref` TEXT, `order_value` INTEGER NOT NULL, `file_name` TEXT, `annotation` TEXT, `sub_type` INTEGER NOT NULL, `cover` TEXT, `style_type` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_section_chapter` ON `section` (`chapter`);
CREATE INDEX IF NOT EXISTS `index_section_parent` ON `section` (`parent`);
CREATE TABLE IF NOT EXISTS `home_category` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `sub_description` TEXT, `cover_image` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_home_category_id` ON `home_category` (`id`);
CREATE TABLE IF NOT EXISTS `home_section` (`id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `description` TEXT, `sub_description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `background` TEXT, `cover` TEXT, `picture` TEXT, `sub_type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `home_category` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_home_section_id` ON `home_section` (`id`);
CREATE TABLE IF NOT EXISTS `style` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `style_type` TEXT, `html_content` TEXT, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_style_glossary_text` ON `style` (`glossary_text`);
CREATE INDEX IF NOT EXISTS `index_style_content` ON `style` (`content`);
CREATE TABLE IF NOT EXISTS `interactive` (`id` INTEGER NOT NULL, `chapter` TEXT, `section` TEXT, `section_order` TEXT, `title` TEXT, `caption` TEXT, `legend` TEXT, `reference` TEXT, `details` TEXT, `image_labels_off` TEXT, `image_labels_on` TEXT, `thumbnail` TEXT, `image_order` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `pf_overview_item` (`id` INTEGER NOT NULL, `category_title` TEXT, `order_value` INTEGER NOT NULL, `total_questions` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `pf_question` (`id` INTEGER NOT NULL, `answer` TEXT, `question` TEXT, `order_value` INTEGER NOT NULL, `overview_item` INTEGER NOT NULL, `reference_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `pf_reference` (`id` INTEGER NOT NULL, `title` TEXT, `picture` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `title` TEXT, `note` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `subcategory` (`id` INTEGER NOT NULL, `title` TEXT, `category_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `constant` (`id` INTEGER NOT NULL, `name` TEXT, `startsBy` TEXT, `conversionMax` TEXT, `conversionMin` TEXT, `nameFormatHTML` TEXT, `category_id` INTEGER NOT NULL, `subcategory_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `constant_detail` (`id` INTEGER NOT NULL, `title` TEXT, `conventional_unit` TEXT, `conventional_value` TEXT, `si_unit` TEXT, `si_value` TEXT, `constant_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ck_topic` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ck_question` (`id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ck_choices` (`id` INTEGER NOT NULL, `assess` INTEGER, `bodyAnswer` TEXT, `hint` TEXT, `question_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5e8996d7548b0d2174cad58d6f07acf');

-- Home: one category per content type the home screen routes to (type ids of ContentHelper.toContentType).
-- Titles and descriptions are string resource names (res/values/strings_content.xml).
-- The knowledge check (9) needs an account: activated 0 locks it for users who have none.
INSERT INTO home_category VALUES
 (1,'home_glossary_title','home_glossary_description',0,1,1,1,'home_glossary_sub_description','cover_glossary'),
 (2,'home_surviving_title','home_surviving_description',0,2,7,1,'home_surviving_sub_description','cover_surviving'),
 (3,'home_fach_title','home_fach_description',0,3,9,1,'home_fach_sub_description','cover_fach'),
 (4,'home_checklist_title','home_checklist_description',0,4,10,1,'home_checklist_sub_description','cover_checklist'),
 (5,'home_procedures_title','home_procedures_description',0,5,12,1,'home_procedures_sub_description','cover_procedures'),
 (6,'home_marketing_title','home_marketing_description',0,6,13,1,'home_marketing_sub_description','cover_marketing'),
 (7,'home_revision_title','home_revision_description',0,7,15,1,'home_revision_sub_description','cover_revision'),
 (8,'home_labvalues_title','home_labvalues_description',0,8,18,1,'home_labvalues_sub_description','cover_labvalues'),
 (9,'home_ck_title','home_ck_description',0,9,19,0,'home_ck_sub_description','cover_ck');
INSERT INTO home_section VALUES
 (1,'section_anatomy_title',NULL,'section_anatomy_description',NULL,0,1,'bg_glossary','cover_glossary','pic_chapter_anatomy',10,1,1),
 (2,'section_fluid_title',NULL,'section_fluid_description',NULL,0,1,'bg_surviving','cover_surviving','pic_chapter_fluid',30,1,2),
 (3,'section_wound_title',NULL,'section_wound_description',NULL,0,2,'bg_surviving','cover_surviving','pic_chapter_wound',31,1,2),
 (4,'section_medication_title',NULL,'section_medication_description',NULL,0,1,'bg_fach','cover_fach','pic_chapter_medication',60,1,3),
 (5,'section_admission_title',NULL,'section_admission_description',NULL,0,1,'bg_checklist','cover_checklist','pic_chapter_admission',50,1,4),
 (6,'section_procedures_title',NULL,'section_procedures_description',NULL,0,1,'bg_procedures','cover_procedures','pic_chapter_procedures',70,1,5),
 (7,'home_marketing_title',NULL,'home_marketing_description',NULL,0,1,'bg_marketing','cover_marketing','pic_marketing',80,1,6),
 (8,'home_revision_title',NULL,'home_revision_description',NULL,0,1,'bg_revision','cover_revision','pic_revision',90,1,7),
 (9,'home_labvalues_title',NULL,'home_labvalues_description',NULL,0,1,'bg_labvalues','cover_labvalues','pic_labvalues',92,1,8),
 (10,'home_ck_title',NULL,'home_ck_description',NULL,0,1,'bg_ck','cover_ck','pic_ck',93,1,9);

-- Chapters: each belongs to one home section (chapter.home_section) and has one outline row.
INSERT INTO chapter VALUES
 (1,'Fluid balance','ch_fluid','fluid.html','en','1',2,1),
 (2,'Wound care','ch_wound','wound.html','en','1',3,2),
 (3,'Medication safety','ch_medication','medication.html','en','1',4,3),
 (4,'Anatomy glossary','ch_anatomy','anatomy.html','en','1',1,4),
 (5,'Admission checklist','ch_admission','admission.html','en','1',5,5),
 (6,'Fundamental procedures','ch_procedures','procedures.html','en','1',6,6),
 -- Letter chapters: the glossary and checklist wheels open the chapter titled by their letter.
 (7,'A','ch_letter_a','letters.html','en','1',0,0),
 (8,'H','ch_letter_h','letters.html','en','1',0,0),
 (9,'K','ch_letter_k','letters.html','en','1',0,0),
 (10,'L','ch_letter_l','letters.html','en','1',0,0);
INSERT INTO outline VALUES
 (1,1,'Fluid balance','Hydration, intake and output','1','1'),
 (2,2,'Wound care','Cleaning and dressing','1','1'),
 (3,3,'Medication safety','Checks before giving a drug','1','1'),
 (4,4,'Anatomy glossary','Terms A to Z','1','1'),
 (5,5,'Admission checklist','From arrival to first day','1','1'),
 (6,6,'Fundamental procedures','Core bedside skills','1','1');

-- Sections (sub_type = the home section's sub_type; nested-list children point at their parent).
INSERT INTO section VALUES
 (10,1,0,'Assessing hydration','sec_fluid_1',1,'fluid.html','1',30,NULL,'svTitle'),
 (11,1,0,'Recording intake and output','sec_fluid_2',2,'fluid.html','2',30,NULL,'svTitle'),
 (20,2,0,'Cleaning a wound','sec_wound_1',1,'wound.html','1',31,NULL,'svTitle'),
 (21,2,0,'Choosing a dressing','sec_wound_2',2,'wound.html','2',31,NULL,'svTitle'),
 (30,3,0,'The five rights','sec_med_1',1,'medication.html','1',60,NULL,'svTitle'),
 (31,3,0,'High-risk medicines','sec_med_2',2,'medication.html','2',60,NULL,'svTitle'),
 (50,5,0,'Before arrival','sec_adm_1',1,'admission.html','1',50,NULL,'svItem'),
 (51,5,0,'On arrival','sec_adm_2',2,'admission.html','2',50,NULL,'svItem'),
 (60,6,0,'Vital signs','sec_proc_1',1,'procedures.html','1',70,NULL,'svSubTitle'),
 (61,6,60,'Temperature','sec_proc_1_1',1,'procedures.html','1.1',70,NULL,'svText'),
 (62,6,60,'Blood pressure','sec_proc_1_2',2,'procedures.html','1.2',70,NULL,'svText'),
 (63,6,0,'Hand hygiene','sec_proc_2',2,'procedures.html','2',70,NULL,'svSubTitle'),
 -- The checklist under the letter A, with a child section (outside any letter chapter).
 (52,7,0,'Arrival checks','sec_adm_3',3,'admission.html','3',50,NULL,'svItem'),
 (53,0,52,'If the patient is confused','sec_adm_3_1',1,'admission.html','3.1',50,NULL,'svItem'),
 -- A subsection of a procedure, shown as a collapsible header when the procedure is expanded.
 (64,6,61,'Using a tympanic thermometer','sec_proc_1_1_1',1,'procedures.html','1.1.1',70,NULL,'svText');
INSERT INTO paragraph VALUES
 (100,10,0,0,1,'p_fluid_1'),
 (101,10,0,0,2,'p_fluid_2'),
 (110,11,0,0,1,'p_fluid_3'),
 (200,20,0,0,1,'p_wound_1'),
 (210,21,0,0,1,'p_wound_2'),
 (300,30,0,0,1,'p_med_1'),
 (310,31,0,0,1,'p_med_2'),
 (610,61,0,0,1,'p_proc_1'),
 (620,62,0,0,1,'p_proc_2'),
 (630,63,0,0,1,'p_proc_3'),
 (640,64,0,0,1,'p_proc_4');
-- Items: in a paragraph (paragraph set), in a section (section set), or under another item (parent set).
INSERT INTO item VALUES
 (1000,101,0,0,'1','it_fluid_1',1),
 (1001,101,0,0,'2','it_fluid_2',2),
 (1002,300,0,0,'1','it_med_1',1),
 (1003,300,0,0,'2','it_med_2',2),
 (5000,0,50,0,'1','it_adm_1',1),
 (5001,0,50,0,'2','it_adm_2',2),
 (5002,0,51,0,'1','it_adm_3',1),
 (5003,0,51,0,'2','it_adm_4',2),
 (6000,0,60,0,'1','it_proc_1',1),
 (6001,0,0,6000,'a','it_proc_1a',1),
 (6002,0,0,6000,'b','it_proc_1b',2),
 (6100,610,0,0,'1','it_proc_2',1),
 (6101,0,0,6100,'a','it_proc_2a',1),
 (5004,0,52,0,'1','it_adm_5',1),
 (5005,0,52,0,'2','it_adm_6',2),
 (5006,0,53,0,'1','it_adm_7',1),
 -- Section items, shown as bullet pages (wound care article, medication topic).
 (2100,0,21,0,'1','it_wound_3',1),
 (2101,0,21,0,'2','it_wound_4',2),
 (3100,0,31,0,'1','it_med_3',1),
 (3101,0,31,0,'2','it_med_4',2);
INSERT INTO content VALUES
 (1,100,0,'Check the mucous membranes, skin turgor and capillary refill.',1),
 (2,100,0,'Signs of',2),
 (3,100,0,'dehydration',3),
 (4,100,0,'include thirst, dark urine and a raised heart rate.',4),
 (6,0,1000,'Weigh the patient daily at the same time.',1),
 (7,0,1001,'Ask about recent vomiting or diarrhoea.',1),
 (8,110,0,'Record every drink, infusion and output on the fluid chart.',1),
 (9,110,0,'See Cleaning a wound',2),
 (10,200,0,'Clean from the least to the most contaminated area with sterile saline.',1),
 (11,200,0,'Figure 1: wound cleaning direction.',2),
 (12,210,0,'Choose a dressing that keeps the wound moist and absorbs exudate.',1),
 (13,210,0,'See Assessing hydration',2),
 (14,300,0,'Right patient, right drug, right dose, right route, right time.',1),
 (15,0,1002,'Check the name band against the chart.',1),
 (16,0,1003,'Check for allergies before every first dose.',1),
 (17,310,0,'Insulin, anticoagulants and opioids need a second checker.',1),
 (18,0,5000,'Prepare the bed space and equipment.',1),
 (19,0,5001,'Read the handover notes.',1),
 (20,0,5002,'Check identity and allergies.',1),
 (21,0,5003,'Record a first set of observations.',1),
 (22,0,6000,'Measure and record:',1),
 (23,0,6001,'Respiratory rate',1),
 (24,0,6002,'Pulse',1),
 (25,610,0,'Use a tympanic thermometer; normal is 36.0 to 37.5 degrees Celsius.',1),
 (26,620,0,'Use a cuff of the right size at heart level.',1),
 (27,630,0,'Clean hands before and after every patient contact.',1),
 (28,0,5004,'Check the name band against the notes.',1),
 (29,0,5005,'Ask about allergies and record them.',1),
 (30,0,5006,'Ask a relative to confirm the details.',1),
 (31,0,2100,'Foam dressings absorb heavy exudate.',1),
 (32,0,2101,'Hydrogels rehydrate a dry wound bed.',1),
 (33,0,3100,'Store insulin in the fridge once opened.',1),
 (34,0,3101,'Keep opioids in the controlled drugs cupboard.',1),
 (35,640,0,'Pull the ear gently up and back before measuring.',1),
 (36,0,6100,'Record the site used.',1),
 (37,0,6101,'Ear or forehead',1);
-- Inline styles, assets and references (glossary_text = 0: they belong to a content row).
INSERT INTO style VALUES
 (1,0,3,'bold','<b>dehydration</b>'),
 (2,0,9,'cross-ref','<a href=''sec_wound_1''>Cleaning a wound</a>'),
 (3,0,13,'intra-ref','<a href=''sec_fluid_1''>Assessing hydration</a>'),
 (4,0,11,'figure','Figure 1'),
 (5,0,17,'italic','<i>second checker</i>'),
 (6,2,0,'bold','<b>four chambers</b>'),
 -- The aorta's text links to the heart (its cross reference gl_heart).
 (7,1,0,'cross-ref',NULL);
INSERT INTO asset VALUES
 (1,1,0,11,'fig_wound_1','Wound cleaning','Clean from the centre outwards.','Made-up illustration','fig_wound_1.png'),
 (2,1,0,9,'fig_wound_1','Wound cleaning','Clean from the centre outwards.','Made-up illustration','sec_wound_1'),
 (3,0,2,0,'fig_heart','The heart','Four chambers and their valves.','Made-up illustration','fig_heart.png');
INSERT INTO cross_ref VALUES
 (1,0,9,'sec_wound_1'),
 (2,1,0,'gl_heart');
INSERT INTO intra_ref VALUES
 (1,0,13,'ch_fluid','sec_fluid_1','p_fluid_1'),
 (2,3,0,'ch_anatomy','gl_aorta','p_gl_aorta');

-- Glossary (type 1 = glossary, sub_type 10 = anatomy), each entry in the chapter of its letter.
INSERT INTO glossary_item VALUES
 (1,7,'Aorta',1,'gl_aorta',1,10),
 (2,8,'Heart',2,'gl_heart',1,10),
 (3,9,'Kidney',3,'gl_kidney',1,10),
 (4,10,'Lung',4,'gl_lung',1,10);
INSERT INTO glossary_text VALUES
 (1,1,'The main artery, carrying oxygenated blood from the left ventricle to the body.',1),
 (2,2,'A muscular pump with four chambers that moves blood round the body.',1),
 (3,2,'See also Aorta.',2),
 (4,3,'One of two organs that filter the blood and make urine.',1),
 (5,4,'One of two organs of breathing, where oxygen enters the blood.',1);

-- Lab values: Haematology has subcategories; Biochemistry holds its constants directly. Constant ids
-- start at 101, apart from the glossary's and the sections' ids: a favourite is kept by its item id alone.
INSERT INTO category VALUES
 (1,'Haematology','Adult reference ranges; check your local laboratory.'),
 (2,'Biochemistry','Adult reference ranges; check your local laboratory.');
INSERT INTO subcategory VALUES
 (1,'Full blood count',1),
 (2,'Clotting',1);
INSERT INTO constant VALUES
 (101,'Haemoglobin','H','17.5','12.0','Haemoglobin',0,1),
 (102,'Platelets','P','450','150','Platelets',0,1),
 (103,'INR','I','1.2','0.8','INR',0,2),
 (104,'Sodium','S','145','135','Sodium (Na<sup>+</sup>)',2,0),
 (105,'Potassium','P','5.0','3.5','Potassium (K<sup>+</sup>)',2,0),
 (106,'25-hydroxy vitamin D','2','150','50','25-hydroxy vitamin D',2,0);
INSERT INTO constant_detail VALUES
 (1,'Men','g/dL','13.5-17.5','g/L','135-175',101),
 (2,'Women','g/dL','12.0-15.5','g/L','120-155',101),
 (3,'Adults','10^3/uL','150-450','10^9/L','150-450',102),
 (4,'Adults, no anticoagulant','ratio','0.8-1.2','ratio','0.8-1.2',103),
 (5,'Adults','mEq/L','135-145','mmol/L','135-145',104),
 (6,'Adults','mEq/L','3.5-5.0','mmol/L','3.5-5.0',105),
 (7,'Adults','ng/mL','20-60','nmol/L','50-150',106);

-- CK assessment quiz.
INSERT INTO ck_topic VALUES
 ('1','Cardiovascular nursing'),
 ('2','Infection control');
INSERT INTO ck_question VALUES
 (1,1,'Which vessel carries oxygenated blood from the left ventricle?'),
 (2,1,'What is a normal adult resting heart rate?'),
 (3,2,'When should hands be cleaned?');
INSERT INTO ck_choices VALUES
 (1,1,'The aorta','It leaves the left ventricle.',1),
 (2,0,'The pulmonary artery','It carries blood to the lungs.',1),
 (3,1,'60 to 100 beats per minute','Count for a full minute.',2),
 (4,0,'120 to 160 beats per minute','That is a tachycardia in adults.',2),
 (5,1,'Before and after every patient contact','Think of the five moments.',3),
 (6,0,'Only when gloves are not worn','Gloves do not replace hand hygiene.',3);
-- CK assessment quiz: a second question for infection control.
INSERT INTO ck_question VALUES
 (4,2,'How long should hand rubbing with alcohol gel last?');
INSERT INTO ck_choices VALUES
 (7,0,'5 seconds','Too short to cover every surface of the hands.',4),
 (8,1,'20 to 30 seconds','Until the hands are dry.',4),
 (9,0,'2 minutes','Longer than needed for a routine rub.',4);

-- Revision Q&A cards (reference_id 0: a question without reference).
INSERT INTO pf_reference VALUES
 (1,'Fluid balance chart','ref_fluid_chart'),
 (2,'Five rights of medication','ref_five_rights');
INSERT INTO pf_overview_item VALUES
 (1,'Fluid balance',1,2),
 (2,'Medication safety',2,2);
INSERT INTO pf_question VALUES
 (1,'Thirst, dark urine, dry mucous membranes and a raised heart rate.','Name four signs of dehydration.',1,1,1),
 (2,'Every oral and intravenous intake and every output, with times.','What goes on a fluid balance chart?',2,1,0),
 (3,'Right patient, drug, dose, route and time.','What are the five rights of medication?',1,2,2),
 (4,'Stop, check the prescription and ask the prescriber or pharmacist.','What do you do when a dose looks wrong?',2,2,0);

-- Search: the nested list of sub type 1 that the search's chapter mode (the children of the
-- sections titled "Clinical Placement" and "Fundamental procedures") and text mode 1 (its top
-- sections) look in. Its home section is in no home category and needs an account (activated 0).
INSERT INTO home_section VALUES
 (11,'section_placement_title',NULL,'section_placement_title',NULL,1,1,'bg_procedures','cover_procedures','pic_chapter_procedures',1,0,0);
INSERT INTO section VALUES
 (80,0,0,'Clinical Placement','sec_cp',1,'placement.html','1',1,NULL,'svSubTitle'),
 (81,0,80,'Pressure area care','sec_cp_1',1,'placement.html','1.1',1,NULL,'svText'),
 (82,0,0,'Fundamental procedures','sec_fp',2,'placement.html','2',1,NULL,'svSubTitle');
