-- R.raw.palpation: the local treatment (palpation) database that SqlFinder and PalpationDao copy
-- to the app's databases folder on first use and open there.
-- Build (from the project root):
--   rm -f src/main/res/raw/palpation.db && sqlite3 src/main/res/raw/palpation.db < src/main/res-src/palpation.sql

-- 问卷模板：id 1 首诊，id 2 复诊；question_model 是面板列表（Panel / Question / Options 的 JSON），
-- 第一个面板的前六题依次为 性别、年龄、身高、体重、腰围、吸烟（PalpationUtil 按此顺序回填）。
CREATE TABLE palpation_question (
	id INTEGER PRIMARY KEY,
	title TEXT,
	content TEXT,
	create_time TEXT,
	question_model TEXT,
	question_css TEXT
);

INSERT INTO palpation_question (id, title, content, create_time, question_model, question_css) VALUES
(1, 'medlink就诊记录', '首诊问卷', '2015-01-01 00:00:00',
 '[{"questionList":[{"name":"性别","optionList":[{"id":1,"optionName":"男"},{"id":2,"optionName":"女"}]},{"name":"年龄","optionList":[{"id":3,"optionName":""}]},{"name":"身高","optionList":[{"id":4,"optionName":"","unit":"cm"}]},{"name":"体重","optionList":[{"id":5,"optionName":"","unit":"kg"}]},{"name":"腰围","optionList":[{"id":6,"optionName":"","unit":"cm"}]},{"name":"吸烟","optionList":[{"id":7,"optionName":"是"},{"id":8,"optionName":"否"}]}]}]',
 '[]'),
(2, 'medLink复诊记录', '复诊问卷', '2015-01-01 00:00:00',
 '[{"questionList":[{"name":"性别","optionList":[{"id":1,"optionName":"男"},{"id":2,"optionName":"女"}]},{"name":"年龄","optionList":[{"id":3,"optionName":""}]},{"name":"身高","optionList":[{"id":4,"optionName":"","unit":"cm"}]},{"name":"体重","optionList":[{"id":5,"optionName":"","unit":"kg"}]},{"name":"腰围","optionList":[{"id":6,"optionName":"","unit":"cm"}]},{"name":"吸烟","optionList":[{"id":7,"optionName":"是"},{"id":8,"optionName":"否"}]}]}]',
 '[]');

-- 就诊记录：每次问诊一行；http_state 0 未上传，1 已上传。
CREATE TABLE palpation_answer (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	palpation_question_id INTEGER,
	palpation_question_name TEXT,
	http_state INTEGER DEFAULT 0,
	o1 TEXT,
	integral INTEGER,
	is_pass INTEGER,
	create_time TEXT,
	update_time TEXT,
	mobile TEXT,
	user_name TEXT,
	user_id INTEGER,
	doctor_info_id INTEGER,
	doctor_info_name TEXT,
	answer_json TEXT,
	type INTEGER,
	prescription TEXT,
	medicine TEXT,
	analysis TEXT,
	first_visit INTEGER,
	client_type INTEGER,
	last_json TEXT,
	sex INTEGER,
	age INTEGER,
	smoke INTEGER,
	waistline INTEGER,
	bmi REAL,
	hbalc REAL,
	again_hbalc REAL,
	high_pressure INTEGER,
	low_pressure INTEGER,
	triglyceride REAL,
	ldl REAL,
	creatinine REAL,
	last_hypoglycemic_drugs TEXT,
	last_hypoglycemic_drugs_cnt INTEGER,
	present_hypoglycemic_drugs TEXT,
	present_hypoglycemic_drugs_cnt INTEGER,
	prescription_factor TEXT,
	cardiovascular_disease TEXT,
	urinary_protein INTEGER,
	hypoglycemia_often INTEGER
);
